/*
 * Draws one GeoJSON marker per place on a Mapbox map and keeps those markers current. initMap
 * waits for the style, then refreshAll turns mapAllPlaces into FeaturesVO records, GeoJSON
 * Features and coordinates, frames the camera and starts two Glide loads per place. Each finished
 * load renders layout views into named style images, and the last one to finish adds one filtered
 * SymbolLayer per feature. After that, pans, taps, selections and address events call
 * reloadMarkers, which recomputes each feature's type and scaleType for the visible region and
 * re-adds the layers. Several paths dereference mapboxMap with !!, so they need initMap's callback
 * to have run.
 */
package app.map.marker

import androidx.databinding.DataBindingUtil
import android.Manifest
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.PointF
import android.location.Location
import android.view.View
import d.e.a.annotation.Permissions
import app.databinding.MapboxMarkerHeadImgBinding
import app.databinding.MapboxMarkerHeadImgPosBinding
import app.databinding.MapboxMarkerImgBinding
import app.misc.MapAddressChangeEvent
import app.ui.map.model.RecommendAction
import app.session.UserSession
import app.util.DelayedRunner
import app.util.DistanceUtil
import app.util.GeoUtil
import app.util.ViewHelper
import app.util.ImageLoader
import com.elveria.sheshu.R
import com.elveria.sheshu.app.AppActivity
import com.elveria.sheshu.http.module.map.FeaturesVO
import com.elveria.sheshu.http.module.map.MapAllPlacesVO
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.geometry.LatLngBoundsZoom
import com.mapbox.mapboxsdk.geometry.VisibleRegion
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.style.layers.Layer
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ConvertUtils
import com.mapbox.mapboxsdk.location.LocationComponent
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.maps.UiSettings
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback
import java.util.Collections
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.mapboxsdk.location.LocationComponentActivationOptions
import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.layers.PropertyValue
import org.aspectj.lang.JoinPoint
import timber.log.Timber

/**
 * Also acts as the map's click listener; initMap registers it once the style has loaded.
 */
class MapBoxManager(val activity: AppActivity<*>) : MapboxMap.OnMapClickListener {
    private var mapboxMap: MapboxMap? = null
    private var style: Style? = null
    /**
     * Counts createMarkerIcons calls for non-null features. Glide finishes loads in any order, so
     * it tells how many icon sets exist, not which ones. Layers are added when it equals
     * features.size - 1 before the increment: with 5 features, the fifth completion sees 4.
     */
    private var featureIndex: Int = 0
    /**
     * Makes startZoomTimer schedule its delayed zoom check only once for the life of this manager.
     */
    private var isTimerScheduled: Boolean = false
    /**
     * Recomputed by refreshVisibleBounds. It is true when at least one recommended feature lies
     * inside the visible region, and that turns head markers off for every in-view feature.
     */
    var hasRecommendInView = false
    var mapAllPlaces: List<MapAllPlacesVO>? = null
    /**
     * Set by selectFeature in select mode. While true, reloadMarkers does not re-add the selected
     * feature's layer, and refreshVisibleBounds styles every feature with styleHeadMarker.
     */
    var selected = false
    /**
     * The style image name the highlight layer shows: the feature's head_img_pos image, or its
     * recommend_pos variant when the feature is recommended.
     */
    private var selectedHeadPosId: String? = null
    /**
     * Becomes true once the marker layers have first been added. Until then onMoveEnd ignores
     * pans, and createMarkerIcons uses it so the last-completion branch adds the layers only once.
     */
    private var isClickMapPoint = false;
    /**
     * When true, the next icon completion re-adds all markers through addMarkersToMap, may select
     * that place, and then resets this flag to false.
     */
    var pendingAdd = false;
    /**
     * Layer id of the feature last passed to selectFeature; reloadMarkers compares it with each
     * feature's layerId.
     */
    private var selectedLayerId: String? = null
    /**
     * When true, addMarkerLayer draws every feature with its head_img_pos image, and reloadMarkers
     * returns without touching any layer.
     */
    var headOnly = false
    /**
     * Set by updateMapAllPlaces when any place is recommended. In add mode, addMarkerLayer then
     * replaces the type-based icon with the head-recommend image or the small image.
     */
    var commonPlace = false
    /**
     * Must be assigned before a marker is tapped or selected by place id. selectFeature calls it
     * in select mode, and reading an unassigned lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var placeSelectListener: PlaceSelectListener

    /** True once the map's style has loaded (markers can be drawn from then on). */
    val isStyleLoaded: Boolean
        get() = style != null

    /**
     * Last known device position. enableLocationComponent writes it only when a fix exists, so
     * both values stay 0.0 until then, and they are the camera target when cameraMode is true.
     */
    var currentLatitude = 0.0
    var currentLongitude = 0.0
    /**
     * One LatLng per place. createFeatureFromPlace appends them in place order, and
     * onMapAddressChange rebuilds them after a removal. The list size alone picks the camera case
     * in fitCameraToMarkers.
     */
    var markerCoordinates = mutableListOf<LatLng>()
    /**
     * Per-place FeaturesVO records. createFeatures sorts them by FeaturesVO's natural order and
     * then reverses the list, so a record's position here can differ from the place index in its
     * image and layer names.
     */
    var features: MutableList<FeaturesVO>? = mutableListOf<FeaturesVO>()
    /**
     * Zoom used by moveCameraTo and selectFeature. startZoomTimer only raises it, to the zoom the
     * first framing animation reached.
     */
    var cameraZoom: Double = 13.0
    /**
     * Ids of marker layers added in add mode. reloadMarkers removes only symbol layers whose id is
     * a key here, so the base style's own symbol layers stay. Each value repeats its key.
     */
    private val layerIdMap = HashMap<String, String>()
    /**
     * Per-place image names are a prefix plus the place index. For example, index 2 gives
     * mapbox_marker_head_img2, and its recommend variant is mapbox_marker_head_imgrecommend2.
     */
    private val headImgPrefix = "mapbox_marker_head_img"
    private val imgPrefix = "mapbox_marker_img"
    private val headImgPosPrefix = "mapbox_marker_head_img_pos"

    /**
     * A layer id is this prefix plus the place index, for example marker-layer0.
     */
    private var markerLayerPrefix = "marker-layer"
    /**
     * Id of the source that holds all marker features. addMarkersToMap replaces it with the
     * current time in milliseconds, so each call registers a source under a new id. Layers built
     * earlier stay bound to the id they were created with.
     */
    private var markerSourceId = "marker-source"
    /**
     * A one-feature source and layer that draw the highlighted marker. Reload-mode layers are
     * inserted below this layer, so it stays on top.
     */
    private val selectedMarkerLayerId = "selected-marker-layer"
    private val selectedMarkerSourceId = "selected-marker-source"
    /**
     * GeoJSON versions of the features, in sorted order. Their properties hold image names, ids
     * and lat/lon as strings, plus the mutable type, scaleType, is_recommend and hidePoint values
     * that later passes read and overwrite.
     */
    var markerFeatures = mutableListOf<Feature>()

    /**
     * Camera padding in pixels for the multi-marker bounds fit.
     */
    var boundsPaddingLeft: Int = 150
    var boundsPaddingRight: Int = 150
    /**
     * Integer division. If ScreenUtils.getScreenHeight() returns 2000, the top padding is 400, and the bottom padding
     * below is 2000 * 0.4 + 400 = 1200.0.
     */
    var boundsPaddingTop: Int = ScreenUtils.getScreenHeight() / 5
    var boundsPaddingBottom: Double =
        (ScreenUtils.getScreenHeight() * 0.4) + (ScreenUtils.getScreenHeight() / 5)
    /**
     * Milliseconds, computed once at construction. With 800 ms for the camera,
     * afterAnimateDuration is 850 and showAllPlaceDuration is 900, so delayed work starts just
     * after the camera settles.
     */
    var cameraAnimateDuration: Int = 800
    var afterAnimateDuration: Int = cameraAnimateDuration + 50
    var showAllPlaceDuration: Int = cameraAnimateDuration + 100
    /**
     * Default fade length in ms; it is also the delay before selectFeature moves the camera.
     */
    val markerAnimatorTime = 300L
    /**
     * Caps head markers at three. At build time the first three features in sorted order are
     * heads, and on each reload the first three in view are, when no recommended place is visible.
     */
    val headImgLimit: Int = 3
    /**
     * When true, createMarkerIcons also renders recommend variants of the head, small and head_pos
     * images.
     */
    var hasRecommend = true


    /**
     * Renders one place's marker images and registers them with the style under the names from
     * createFeatureFromPlace. It builds a head view, a small image view and a head_pos view with
     * distance, snapshots each with ConvertUtils.view2Bitmap, and adds recommend variants when
     * hasRecommend is set. The Glide targets call it once both loads have settled, and a null
     * featuresVO does nothing. Afterwards it may add the marker layers (pending add or last
     * completion), then advances featureIndex.
     */
    private fun createMarkerIcons(featuresVO: FeaturesVO?, style: Style, isSelect: Boolean = false) {
        featuresVO?.let { it ->
            val headImgView: View =
                View.inflate(activity, R.layout.mapbox_marker_head_img, null)
            val headImgBinding: MapboxMarkerHeadImgBinding = DataBindingUtil.bind<MapboxMarkerHeadImgBinding>(headImgView)!!
            // Starts with the photo bubble showing; the branch below switches to the empty bubble
            // when no photo bitmap arrived.
            headImgBinding.ivEmptyBudle.visibility = View.GONE
            headImgBinding.rvBubble.visibility = View.VISIBLE

            // The current user's own places get a yellow badge, ring and background; all other
            // places get white.
            if (it.isMyself) {
                ViewHelper.setColor(headImgBinding.tvMsgCount, "#FFCD22")
                ViewHelper.setColor(headImgBinding.viewHeadBg, "#FFCD22")
                headImgBinding.ivBubbleBg.setImageResource(R.drawable.map_big_yellow_bg)
            } else {
                ViewHelper.setColor(headImgBinding.tvMsgCount, "#FFFFFF")
                ViewHelper.setColor(headImgBinding.viewHeadBg, "#FFFFFF")
                headImgBinding.ivBubbleBg.setImageResource(R.drawable.map_big_bg)
            }

            // With no photo bitmap (failed load or no image URL), the bubble hides and the empty
            // placeholder shows. The avatar is set either way and may be null.
            if (it.bitmap != null) {
                headImgBinding.ivPhoto.setImageBitmap(it.bitmap)
                headImgBinding.rvHead.visibility = View.VISIBLE
            } else {
                headImgBinding.rvBubble.visibility = View.GONE
                headImgBinding.ivEmptyBudle.visibility = View.VISIBLE
            }
            headImgBinding.ivHead.setImageBitmap(it.headBitmap)

            // The count badge is hidden only when photoNum is exactly 0.
            if (it.photoNum == null || it.photoNum != 0) {
                headImgBinding.tvMsgCount.visibility = View.VISIBLE
                headImgBinding.tvMsgCount.text = it.photoNum.toString()
            } else {
                headImgBinding.tvMsgCount.visibility = View.GONE
            }

            // The snapshot is taken before the recommend branch restyles the same view. So the
            // plain image and the recommend image differ only in the backgrounds and text color
            // changed below.
            val bitmap = ConvertUtils.view2Bitmap(headImgView)
            style.addImage(it.mapbox_marker_head_img, bitmap)


            if (hasRecommend) {
                headImgBinding.tvMsgCount.setBackgroundResource(R.drawable.map_createuserid_num_bg)
                headImgBinding.viewHeadBg.setBackgroundResource(R.drawable.map_createuerid_circle_img)
                headImgBinding.ivBubbleBg.setImageResource(R.drawable.map_createuserid_bg)
                headImgBinding.tvMsgCount.setTextColor(Color.parseColor("#FFFFFF"))
                val bitmap = ConvertUtils.view2Bitmap(headImgView)
                style.addImage(it.mapbox_marker_head_recommend, bitmap)
            }

            // Small image marker: the photo bubble or the empty placeholder, with the yellow
            // background for the user's own places.
            val mapboxMarkerImgView: View = View.inflate(activity, R.layout.mapbox_marker_img, null)
            val imgBinding: MapboxMarkerImgBinding = DataBindingUtil.bind<MapboxMarkerImgBinding>(mapboxMarkerImgView)!!
            imgBinding.rvBubble.setVisibility(View.VISIBLE);
            imgBinding.ivEmptyBudle.setVisibility(View.GONE);

            if (it.bitmap != null) {
                imgBinding.ivPhoto.setImageBitmap(it.bitmap)
            } else {
                imgBinding.rvBubble.visibility = View.GONE
                imgBinding.ivEmptyBudle.visibility = View.VISIBLE
            }

            if (it.isMyself) {
                imgBinding.ivBubbleBg.setImageResource(R.drawable.map_small_yellow_me)
            } else {
                imgBinding.ivBubbleBg.setImageResource(R.drawable.map_small_bg)
            }
            val imgBitmap = ConvertUtils.view2Bitmap(mapboxMarkerImgView)
            style.addImage(it.mapbox_marker_img, imgBitmap)

            if (hasRecommend) {
                imgBinding.ivBubbleBg.setImageResource(R.drawable.map_create_small_bg)
                val imgBitmap = ConvertUtils.view2Bitmap(mapboxMarkerImgView)
                style.addImage(it.mapbox_marker_recommend, imgBitmap)
            }

            // The head_pos view is the head marker plus a distance row; selectFeature shows this
            // image for the highlighted marker.
            val mapboxMarkerHeadImgPosView: View =
                View.inflate(activity, R.layout.mapbox_marker_head_img_pos, null)
            val mapboxMarkerBinding: MapboxMarkerHeadImgPosBinding =
                DataBindingUtil.bind<MapboxMarkerHeadImgPosBinding>(mapboxMarkerHeadImgPosView)!!
            mapboxMarkerBinding.rvBubble.setVisibility(View.VISIBLE);
            mapboxMarkerBinding.clEmpty.setVisibility(View.GONE);

            if (it.isMyself) {
                ViewHelper.setColor(mapboxMarkerBinding.tvMsgCount, "#FFCD22")
                ViewHelper.setColor(mapboxMarkerBinding.viewHeadBg, "#FFCD22")
                mapboxMarkerBinding.ivBubbleBg.setImageResource(R.drawable.map_big_yellow_bg)
            } else {
                ViewHelper.setColor(mapboxMarkerBinding.tvMsgCount, "#FFFFFF")
                ViewHelper.setColor(mapboxMarkerBinding.viewHeadBg, "#FFFFFF")
                mapboxMarkerBinding.ivBubbleBg.setImageResource(R.drawable.map_big_bg)
            }
            if (it.photoNum == null || it.photoNum != 0) {
                mapboxMarkerBinding.tvMsgCount.visibility = View.VISIBLE
                mapboxMarkerBinding.tvMsgCount.text = it.photoNum.toString()

            } else {
                mapboxMarkerBinding.tvMsgCount.visibility = View.GONE
            }


            if (it.bitmap != null) {
                mapboxMarkerBinding.ivPhoto.setImageBitmap(it.bitmap)
                mapboxMarkerBinding.rvHead.visibility = View.VISIBLE
            } else {
                mapboxMarkerBinding.rvBubble.visibility = View.GONE
                mapboxMarkerBinding.clEmpty.visibility = View.VISIBLE
            }
            mapboxMarkerBinding.ivHead.setImageBitmap(it.headBitmap)
            // Appends the unit, so "1.2" becomes "1.2km". With a null or empty distance, both
            // location rows become INVISIBLE and keep their layout space.
            mapboxMarkerBinding.tvDistance.text = it.distance + "km"
            mapboxMarkerBinding.tvEmptyDistance.text = it.distance + "km"
            if (it.distance == null || it.distance!!.isEmpty()) {
                mapboxMarkerBinding.rvLoaction.visibility = View.INVISIBLE
                mapboxMarkerBinding.rvEmptyLoaction.visibility = View.INVISIBLE
            }
            val imgPosBitmap = ConvertUtils.view2Bitmap(mapboxMarkerHeadImgPosView)
            style.addImage(it.mapbox_marker_head_img_pos, imgPosBitmap)

            if (hasRecommend) {
                mapboxMarkerBinding.tvMsgCount.setBackgroundResource(R.drawable.map_createuserid_num_bg)
                mapboxMarkerBinding.viewHeadBg.setBackgroundResource(R.drawable.map_createuerid_circle_img)
                mapboxMarkerBinding.ivBubbleBg.setImageResource(R.drawable.map_createuserid_bg)
                mapboxMarkerBinding.tvMsgCount.setTextColor(Color.parseColor("#FFFFFF"))
                val bitmap = ConvertUtils.view2Bitmap(mapboxMarkerHeadImgPosView)
                style.addImage(it.mapbox_marker_head_recommend_pos, bitmap)
            }
            Timber.d("addImage place_id %s", it.place_id)

            // Pending add: once this feature's images exist, all markers are re-added and, if
            // requested, this place is selected. isClickMapPoint is set so the last-completion
            // branch below does not add the layers a second time.
            if (pendingAdd) {
                addMarkersToMap()
                if (isSelect) {
                    selectFeatureByPlaceId(it.place_id)
                }
                pendingAdd = false
                isClickMapPoint = true

            }
            // Only on the last completion, and only if no pending add already did it, are the
            // marker layers added.
            if (featureIndex == features!!.size - 1) {
                if (!isClickMapPoint) {
                    addMarkerLayers(style)
                    isClickMapPoint = true
                }

            }

            featureIndex++
        }

    }

    /**
     * First-time layer setup. It clears the layer id map, registers every feature under
     * markerSourceId and adds one layer per feature in add mode. It then adds the empty selected
     * source and layer last, so the highlight draws above all markers.
     */
    private fun addMarkerLayers(style: Style) {
        layerIdMap.clear()
        val featureCollection = FeatureCollection.fromFeatures(markerFeatures)
        style.addSource(GeoJsonSource(markerSourceId , featureCollection))

        markerFeatures.forEach { feature ->
            addMarkerLayer(feature = feature, addMarkerType)
        }

        style.addSource(GeoJsonSource(selectedMarkerSourceId))
        val selectedSymbolLayer: SymbolLayer =
            SymbolLayer(selectedMarkerLayerId, selectedMarkerSourceId)
                .withProperties(
                    PropertyFactory.iconAllowOverlap(true),
                    PropertyFactory.iconOffset(arrayOf(0f, -9f)))
        style.addLayer(selectedSymbolLayer)
    }

    /**
     * Builds and adds one feature's SymbolLayer. The icon is chosen in order: a positive type
     * picks the head image, otherwise the small image; headOnly forces head_pos. In add mode with
     * commonPlace, a recommended feature gets its head-recommend image and others the small image.
     * In reload mode, a recommended feature gets its head-recommend image whatever its type.
     */
    fun addMarkerLayer(feature: Feature, markertype: Int) {
        val layerId = feature.getStringProperty(FeaturesVO.FeaturesParamsType.layerId.name)
        val mapboxMarkerHeadImg: String?
        val mapboxMarkerImg: String?
        val mapboxMarkerHeadImgPos: String?
        var circleLayerIconExp: PropertyValue<String>
        val symbolLayer: SymbolLayer
        mapboxMarkerHeadImg =
            feature.getStringProperty(FeaturesVO.FeaturesParamsType.mapbox_marker_head_img.name)
        mapboxMarkerImg =
            feature.getStringProperty(FeaturesVO.FeaturesParamsType.mapbox_marker_img.name)
        mapboxMarkerHeadImgPos =
            feature.getStringProperty(FeaturesVO.FeaturesParamsType.mapbox_marker_head_img_pos.name)
        // type was stored as a number property by addFeatureToCollection or the style helpers, and
        // the cast expects an Int back.
        val type = feature.getNumberProperty(FeaturesVO.FeaturesParamsType.type.name) as Int;
        if (type > 0) {
            circleLayerIconExp = PropertyFactory.iconImage(mapboxMarkerHeadImg)
        } else {
            circleLayerIconExp = PropertyFactory.iconImage(mapboxMarkerImg)
        }
        if (headOnly) {
            circleLayerIconExp = PropertyFactory.iconImage(mapboxMarkerHeadImgPos)
        }
        val mapboxMarkerHeadReCommend =
            feature.getStringProperty(FeaturesVO.FeaturesParamsType.mapbox_marker_head_recommend.name)
        val isRecommend = feature.getBooleanProperty(FeaturesVO.FeaturesParamsType.is_recommend.name)
        if (markertype == addMarkerType) {
            if (commonPlace) {
                if (isRecommend) {
                    circleLayerIconExp = PropertyFactory.iconImage(mapboxMarkerHeadReCommend)
                } else {
                    circleLayerIconExp = PropertyFactory.iconImage(mapboxMarkerImg)
                }
            }
        }

        if (markertype == reloadMarkerType) {
            if (isRecommend) {
                circleLayerIconExp = PropertyFactory.iconImage(mapboxMarkerHeadReCommend)
            }
        }
        symbolLayer = SymbolLayer(layerId, markerSourceId)
            .withProperties(
                circleLayerIconExp,
                PropertyFactory.iconAllowOverlap(true),
                PropertyFactory.iconOffset(arrayOf(0f, -9f))
            )

        // Every marker layer reads the whole source. This filter keeps only features with a
        // matching filterId, so each layer draws one marker. filterId is the layer id plus the
        // head image name, for example marker-layer0mapbox_marker_head_img0.
        val filterId = feature.getStringProperty(FeaturesVO.FeaturesParamsType.filterId.name)
        symbolLayer.setFilter(
            Expression.eq(
                Expression.get(FeaturesVO.FeaturesParamsType.filterId.name),
                Expression.literal(filterId)
            )
        )
        // Add mode: records the id for later removal, adds the layer only if the style has no
        // layer with that id yet, and fades it in over 800 ms.
        if (markertype == addMarkerType) {
            layerIdMap[layerId] = layerId
            var isLayerContainer = false
            style?.getLayers()?.forEach { layer ->
                if (layerId.equals(layer.id)) {
                    isLayerContainer = true
                }
            }
            if (!isLayerContainer) {
                style?.addLayer(symbolLayer)
                animateIconScale(symbolLayer, FeaturesVO.ScaleType.enlarge, 800)
            }
        }

        // Reload mode: puts the layer back below the highlight layer, then animates it by the
        // scaleType that refreshVisibleBounds just wrote. A scaleType of unchange gets no
        // animation.
        if (markertype == reloadMarkerType) {
            var isLayerContainer = false
            style?.getLayers()?.forEach { layer ->
                if (layerId.equals(layer.id)) {
                    isLayerContainer = true
                }
            }
            if (!isLayerContainer) {
                style?.addLayerBelow(symbolLayer, selectedMarkerLayerId)
            }

            val scaleType = feature.getStringProperty(FeaturesVO.FeaturesParamsType.scaleType.name)
            if (StringUtils.equals(scaleType, FeaturesVO.ScaleType.reduce.name)) {
                animateIconScale(symbolLayer, FeaturesVO.ScaleType.reduce)
            }
            if (StringUtils.equals(scaleType, FeaturesVO.ScaleType.enlarge.name)) {
                animateIconScale(symbolLayer, FeaturesVO.ScaleType.enlarge)
            }

        }
    }

    /**
     * Fades the layer's icon opacity from 0 to 1 through SymbolFadeListener, for either scale
     * type. It takes 300 ms unless a time is given.
     */
    private fun animateIconScale(layer: SymbolLayer, type: FeaturesVO.ScaleType, animationTime: Long = markerAnimatorTime) {
        val animator = ValueAnimator()
        if (type === FeaturesVO.ScaleType.enlarge) {
            animator.setObjectValues(0f, 1f)
        } else {
            animator.setObjectValues(0f, 1f)
        }

        animator.duration = animationTime
        animator.addUpdateListener(SymbolFadeListener(layer));
        animator.start()
    }

    /**
     * Fades icon opacity from 0.5 to 1 over markerAnimatorTime through SymbolScaleListener, for
     * either scale type. It is used for the newly highlighted marker.
     */
    private fun animateIconHalfScale(layer: SymbolLayer, type: FeaturesVO.ScaleType) {
        val animator = ValueAnimator()
        if (type === FeaturesVO.ScaleType.enlarge) {
            animator.setObjectValues(0.5f, 1f)
        } else {
            animator.setObjectValues(0.5f, 1f)
        }

        animator.duration = markerAnimatorTime
        animator.addUpdateListener(SymbolScaleListener(layer));
        animator.start()
    }

    /**
     * Re-adds all markers after a pending add. It registers a new source, then builds one layer
     * per feature with the head or small image by type and the same filterId filter. A layer is
     * added only when no layer with that id exists. It ends by animating to the last feature,
     * which also reloads the markers.
     */
    fun addMarkersToMap() {
        markerSourceId = System.currentTimeMillis().toString()
        style?.addSource(GeoJsonSource(markerSourceId, FeatureCollection.fromFeatures(markerFeatures)))

        markerFeatures.forEach { feature ->

            val place_id = feature.getStringProperty(FeaturesVO.FeaturesParamsType.place_id.name)
            val map_id = feature.getStringProperty(FeaturesVO.FeaturesParamsType.map_id.name)
            Timber.d("addMarker%s", place_id)
            var isContantFlag = false
            var iconExpression: PropertyValue<String>? = null

            var mapboxMarkerHeadImg: String?
            var mapboxMarkerImg: String?
            mapboxMarkerHeadImg =
                feature.getStringProperty(FeaturesVO.FeaturesParamsType.mapbox_marker_head_img.name)
            mapboxMarkerImg =
                feature.getStringProperty(FeaturesVO.FeaturesParamsType.mapbox_marker_img.name)
            val type = feature.getNumberProperty(FeaturesVO.FeaturesParamsType.type.name) as Int;
            val layerId = feature.getStringProperty(FeaturesVO.FeaturesParamsType.layerId.name)
            // Here only type picks the icon; headOnly, commonPlace and is_recommend are not read.
            if (type > 0) {
                iconExpression = PropertyFactory.iconImage(mapboxMarkerHeadImg)
            } else {
                iconExpression = PropertyFactory.iconImage(mapboxMarkerImg)
            }

            val symbolLayer: SymbolLayer = SymbolLayer(layerId, markerSourceId)
                .withProperties(
                    iconExpression,
                    PropertyFactory.iconAllowOverlap(true),
                    if (type > 0) PropertyFactory.iconOffset(
                        arrayOf(
                            0f,
                            -9f
                        )
                    ) else PropertyFactory.iconOffset(
                        arrayOf(
                            0f,
                            -9f
                        )
                    )
                )
            val filterId = feature.getStringProperty(FeaturesVO.FeaturesParamsType.filterId.name)
            symbolLayer.setFilter(
                Expression.eq(
                    Expression.get(FeaturesVO.FeaturesParamsType.filterId.name),
                    Expression.literal(filterId)
                )
            )

            layerIdMap[layerId] = layerId
            // When a layer with this id already exists it is kept, and the new layer is dropped.
            style?.getLayers()?.forEach { layer ->
                if (layerId.equals(layer.id)) {
                    isContantFlag = true
                }
            }
            if (!isContantFlag) {
                style?.addLayer(symbolLayer)
            }
        }
        moveCameraToLastFeature()

    }

    /**
     * Starts the two-step Glide load for one place: the photo goes into MarkerBitmapTarget, which
     * then loads the avatar and finally creates the icons. A null or blank URL is passed through
     * unwrapped, and any other URL is wrapped in ImageLoader.Url.
     */
    fun loadFeatureBitmaps(index: Int, featuresVO: FeaturesVO, isSelect: Boolean = false) {
        val url: Any? = if (featuresVO.imgUrl.isNullOrBlank()) featuresVO.imgUrl else ImageLoader.Url(featuresVO.imgUrl)
        val headUrl: Any? = if (featuresVO.headUrl.isNullOrBlank()) featuresVO.headUrl else ImageLoader.Url(featuresVO.headUrl)
        Timber.d("transferToBitmap:start imgUrl:%s", featuresVO.layerId)

        Glide.with(activity)
            .asBitmap()
            .load(url)
            .dontAnimate()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(MarkerBitmapTarget(headUrl, featuresVO, isSelect))
    }

    /**
     * Asynchronous setup. Once the map and then its style are ready, it stores both, registers
     * this as the click listener and hides the compass. It then reloads markers at the end of each
     * pan, but only after the layers exist, and finally calls refreshAll, so markers are only
     * built with a loaded style.
     */
    fun initMap(mapView: MapView) {
        mapView.getMapAsync(object : OnMapReadyCallback {
            override fun onMapReady(map: MapboxMap) {
                mapboxMap = map
                map.setStyle(
                    Style.Builder()
                        .fromUri("mapbox://styles/mapbox/streets-zh-v1"), object :
                        Style.OnStyleLoaded {
                        override fun onStyleLoaded(sty: Style) {
                            style = sty
                            mapboxMap!!.addOnMapClickListener(this@MapBoxManager)
                            val uiSettings: UiSettings = mapboxMap!!.getUiSettings()
                            uiSettings.setCompassEnabled(false)
                            mapboxMap!!.addOnMoveListener(object : MapboxMap.OnMoveListener {
                                override fun onMoveEnd(detector: MoveGestureDetector) {
                                    Timber.d("addOnMoveListener%s", "onMoveEnd")
                                    if (!isClickMapPoint) {
                                        return
                                    }
                                    reloadMarkers()
                                }

                                override fun onMove(detector: MoveGestureDetector) {
                                }

                                override fun onMoveBegin(detector: MoveGestureDetector) {
                                }
                            })

                            // style was just assigned, so the style!! in refreshAll holds here.
                            refreshAll()
                        }
                    }
                )


            }
        })
    }


    /**
     * Order matters: features and markerCoordinates must exist before the camera fit reads the
     * coordinates and before the bitmap loads go through features. style!! throws if called before
     * the style has loaded. Nothing here clears earlier entries; clearMarkers empties the lists.
     */
    fun refreshAll() {
        refreshAllMarkers()
        fitCameraToMarkers()
        loadAllBitmaps(style!!)
    }

    /**
     * Builds the FeaturesVO records and then their GeoJSON features; the second step relies on the
     * sort done in the first.
     */
    fun refreshAllMarkers() {
        createFeatures(mapAllPlaces)
        addFeaturesToCollection()
    }

    /**
     * Each place becomes a FeaturesVO named by its place index, and the list is then sorted and
     * reversed. markerCoordinates keeps place order, while markerFeatures follows the sorted
     * order.
     */
    private fun createFeatures(mapDatas: List<MapAllPlacesVO>?) {
        mapDatas?.forEachIndexed { index, mapAllPlacesVO ->
            createFeatureFromPlace(index, mapAllPlacesVO)
        }
        Collections.sort(features)
        Collections.reverse(features)
    }

    private fun addFeaturesToCollection() {
        // The index here is the sorted position, and it decides whether a feature starts as a head
        // or small marker.
        features?.forEachIndexed { index, featuresVO ->
            addFeatureToCollection(index, featuresVO)
        }
    }

    private fun loadAllBitmaps(style: Style) {
        features?.forEachIndexed { index, featuresVO ->
            loadFeatureBitmaps(index, featuresVO)
        }
    }

    /**
     * Animates to the last marker feature at zoom 18 with the shared top and bottom padding,
     * parsing its lat/lon string properties back to Double. reloadMarkers runs even when there are
     * no features; in that case it returns at once.
     */
    fun moveCameraToLastFeature() {
        val lastFeature = markerFeatures.lastOrNull()
        if (lastFeature != null) {
            val lat =
                lastFeature.getStringProperty(FeaturesVO.FeaturesParamsType.lat.name).toDouble()
            val lon =
                lastFeature.getStringProperty(FeaturesVO.FeaturesParamsType.lon.name).toDouble()
            val latLng = LatLng(lat, lon)
            val cameraPosition = CameraPosition.Builder()
                .target(latLng)
                .zoom(18.0)
                .padding(
                    0.0,
                    boundsPaddingTop.toDouble(),
                    0.0,
                    boundsPaddingBottom
                )
                .build()
            mapboxMap!!.animateCamera(
                CameraUpdateFactory.newCameraPosition(cameraPosition),
                cameraAnimateDuration
            )
        }
        reloadMarkers()
    }

    /**
     * Frames the camera by marker count. Several markers fit their bounds with the padding fields,
     * a single marker is centred, and no markers enables location and moves to the device. Each
     * case calls startZoomTimer, which acts only the first time.
     */
    fun fitCameraToMarkers() {

        if (markerCoordinates.size > 1) {
            // Turns the location puck on without moving the camera, so the bounds animation below
            // is not overridden.
            enableLocationComponent(false)
            val latLngBounds = LatLngBounds.Builder()
                .includes(markerCoordinates)
                .build()
            mapboxMap!!.animateCamera(
                CameraUpdateFactory.newLatLngBounds(
                    latLngBounds, boundsPaddingLeft,
                    boundsPaddingTop,
                    boundsPaddingRight,
                    boundsPaddingBottom.toInt()
                ), cameraAnimateDuration
            )
            startZoomTimer()
        }

        // A single marker is centred at zoom 12 with ScreenUtils.getScreenHeight() / 4 top and 3/4 bottom padding. For
        // 2000 that gives 500 and 1000 + 500 = 1500.0.
        if (markerCoordinates.size == 1) {
            enableLocationComponent(false)
            val cameraPosition = CameraPosition.Builder()
                .target(markerCoordinates[0])
                .zoom(12.0)
                .padding(
                    0.0,
                    (ScreenUtils.getScreenHeight() / 4).toDouble(),
                    0.0,
                    (ScreenUtils.getScreenHeight() / 2) + (ScreenUtils.getScreenHeight() / 4).toDouble()
                )
                .build()
            mapboxMap!!.animateCamera(
                CameraUpdateFactory.newCameraPosition(cameraPosition),
                cameraAnimateDuration
            )
            startZoomTimer()
        }

        // No markers: location is enabled with cameraMode true, which moves the camera to the
        // device's last known position.
        if (markerCoordinates.size == 0) {
            enableLocationComponent(true)
            startZoomTimer()
        }
    }

    /**
     * Centres the camera on a point at the current cameraZoom, using the shared top and bottom
     * padding.
     */
    fun moveCameraTo(location: LatLng) {
        val cameraPosition = CameraPosition.Builder()
            .target(location)
            .zoom(
                cameraZoom
            )
            .padding(
                0.0,
                boundsPaddingTop.toDouble(),
                0.0,
                boundsPaddingBottom
            )
            .build()
        mapboxMap!!.animateCamera(
            CameraUpdateFactory.newCameraPosition(cameraPosition),
            cameraAnimateDuration
        )
    }

    /**
     * Highlights a feature. It puts a copy of the feature's geometry alone into the selected
     * source and replaces the feature's own layer and the old highlight with a new highlight layer
     * that fades in from 0.5. In select mode it sets selected and notifies the listener;
     * searchMarkerType equals selectMarkerType, so place-id selections do too. After
     * markerAnimatorTime, SelectLayerCallback moves the camera and reloads. Nothing happens before
     * the style loads.
     */
    fun selectFeature(feature: Feature, selectType: Int) {
        style?.let { mapStyle ->
            selectedHeadPosId = feature.getStringProperty(FeaturesVO.FeaturesParamsType.mapbox_marker_head_img_pos.name)
            val layerId = feature.getStringProperty(FeaturesVO.FeaturesParamsType.layerId.name)
            val lat = feature.getStringProperty(FeaturesVO.FeaturesParamsType.lat.name)
            val lon = feature.getStringProperty(FeaturesVO.FeaturesParamsType.lon.name)
            val place_id = feature.getStringProperty(FeaturesVO.FeaturesParamsType.place_id.name)
            val map_id = feature.getStringProperty(FeaturesVO.FeaturesParamsType.map_id.name)
            val isRecommed = feature.getBooleanProperty(FeaturesVO.FeaturesParamsType.is_recommend.name)

            if (isRecommed) {

                selectedHeadPosId = feature.getStringProperty(FeaturesVO.FeaturesParamsType.mapbox_marker_head_recommend_pos.name)

            }
            // The selected source may be missing, for example when addMarkerLayers has not run, so
            // it is created on demand.
            var source =
               mapStyle.getSource(selectedMarkerSourceId) as GeoJsonSource?
            if (source == null) {
                mapStyle.addSource(
                    GeoJsonSource(selectedMarkerSourceId))
                source = mapStyle.getSource(selectedMarkerSourceId) as GeoJsonSource?
            }
            if (source != null) {
                // Only the geometry is copied; the highlight layer takes its icon from the fixed
                // image name below, not from feature properties.
                source.setGeoJson(
                    FeatureCollection.fromFeatures(
                        arrayOf(
                            Feature.fromGeometry(feature.geometry())
                        )
                    )
                )
            }
            val selectedSymbolLayer: SymbolLayer =
                SymbolLayer(selectedMarkerLayerId, selectedMarkerSourceId)
                    .withProperties(
                        PropertyFactory.iconImage(selectedHeadPosId),
                        PropertyFactory.iconAllowOverlap(true),
                        PropertyFactory.iconOffset(arrayOf(0f, -9f))
                    )
             selectedLayerId = layerId

            // The feature's own layer is removed so it does not draw under the highlight. The
            // previous highlight layer is removed so its id can be added again.
            mapStyle.removeLayer(layerId)
            mapStyle.removeLayer(selectedMarkerLayerId)
            mapStyle.addLayer(selectedSymbolLayer)
            animateIconHalfScale(selectedSymbolLayer, FeaturesVO.ScaleType.enlarge)

            // Computed now but applied only in SelectLayerCallback, after the fade-in.
            val cameraPosition = CameraPosition.Builder()
                .target(LatLng(lat.toDouble(), lon.toDouble()))
                .zoom(cameraZoom)
                .padding(
                    0.0,
                    boundsPaddingTop.toDouble(),
                    0.0,
                    boundsPaddingBottom
                )
                .build()

            // Only select mode changes selected and calls the listener.
            if (selectType == selectMarkerType) {
                selected = true
                placeSelectListener.onPlaceSelected(place_id, map_id)
            }

            DelayedRunner().postDelayed(markerAnimatorTime, SelectLayerCallback(cameraPosition, feature, selectType))
        }
    }

    /**
     * Hit test. It converts the tap to screen coordinates and queries rendered features layer by
     * layer, stopping at the first layer that has any. The hit is matched back to markerFeatures
     * by layerId and selected. Returns true when a marker was hit, false for an empty tap, and
     * true before the style has loaded.
     */
    override fun onMapClick(point: LatLng): Boolean {
        if (style != null) {
            val pointF: PointF = mapboxMap!!.getProjection().toScreenLocation(point)
            var features: List<Feature>? = null
            for (feature in markerFeatures) {
                val lId =
                    feature.getStringProperty(FeaturesVO.FeaturesParamsType.layerId.name)
                features = mapboxMap!!.queryRenderedFeatures(pointF, lId)
                if (features != null && !features.isEmpty()) {
                    break
                }
            }
            if (features != null && !features.isEmpty()) {
                val feature = features[0]
                if (feature != null) {
                    for (markerFeature in markerFeatures) {
                        if (feature.getStringProperty(FeaturesVO.FeaturesParamsType.layerId.name) == markerFeature.getStringProperty(FeaturesVO.FeaturesParamsType.layerId.name)) {
                            selectFeature(markerFeature, selectMarkerType)
                            break
                        }
                    }
                    return true
                }
            }
            return false
        }
        return true
    }


    /**
     * Applies an address event to the feature with the same place id. A change updates
     * is_recommend and writes refreshRecommed as "1" or "0". A remove sets hidePoint and remembers
     * the feature, keeping the last match if there are several. A null event does nothing; any
     * other event ends with a marker reload.
     */
    fun onMapAddressChange(event: MapAddressChangeEvent?) {
        if (event != null) {
            var feature: Feature? = null

            markerFeatures.forEach { markerFeature ->
                if (markerFeature.getStringProperty(FeaturesVO.FeaturesParamsType.place_id.name) == event.placeId) {
                    if (event.action === RecommendAction.change) {
                        markerFeature.addBooleanProperty(FeaturesVO.FeaturesParamsType.is_recommend.name, event.isRecommend)
                        if (event.isRecommend) {
                            markerFeature.addStringProperty(FeaturesVO.FeaturesParamsType.refreshRecommed.name, "1")
                        } else {
                            markerFeature.addStringProperty(FeaturesVO.FeaturesParamsType.refreshRecommed.name, "0")
                        }
                    }

                    if (event.action === RecommendAction.remove) {
                        markerFeature.addBooleanProperty(FeaturesVO.FeaturesParamsType.hidePoint.name, true)
                        feature = markerFeature;
                    }


                }
            }
            // Only a removed place changes the marker set and the camera bounds
            if (feature != null) {
                // The removed feature leaves markerFeatures, and markerCoordinates is rebuilt from
                // the rest so the refit leaves it out. The FeaturesVO list is left as it is.
                markerFeatures.remove(feature!!)
                markerCoordinates.clear()
                markerFeatures.forEach { markerFeature ->
                    val lat =
                        markerFeature.getStringProperty(FeaturesVO.FeaturesParamsType.lat.name).toDouble()
                    val lon =
                        markerFeature.getStringProperty(FeaturesVO.FeaturesParamsType.lon.name).toDouble()
                    markerCoordinates.add(LatLng(lat, lon))
                }
                fitCameraToMarkers()
            }
            reloadMarkers()

        }
    }


    /**
     * Drops the highlight and reframes all markers. It reloads markers after afterAnimateDuration
     * (850 ms), just after the 800 ms camera animation ends.
     */
    fun clearSelectedMarker() {

        style?.removeLayer(selectedMarkerLayerId);
        fitCameraToMarkers()

        DelayedRunner().postDelayed(afterAnimateDuration.toLong(), object : DelayedRunner.AnimationCallback {
            override fun onDelayed(elapsed: Long) {

                reloadMarkers()
            }
        })

    }


    /**
     * Selects the marker whose place_id equals placeId, in search mode; with several matches the
     * last one wins. It does nothing when the style is not loaded, placeId is null or nothing
     * matches.
     */
    fun selectFeatureByPlaceId(placeId: String?) {
        if (style != null) {
            var feature: Feature? = null
            markerFeatures.forEach { markerFeature ->

                if (placeId != null && placeId == markerFeature.getStringProperty(FeaturesVO.FeaturesParamsType.place_id.name)) {
                    Timber.d("placeId%s", placeId)
                    feature = markerFeature
                }
            }
            if (feature != null) {
                selectFeature(feature!!, searchMarkerType)
            }
        }


    }

    /**
     * Rebuilds the marker layers. It returns early when there are no features or headOnly is set,
     * recomputes type and scaleType for the visible region, and removes every tracked marker layer
     * except the highlight. It then re-adds each feature in reload mode, skipping the selected
     * feature while selected is true and skipping hidden features.
     */
    private fun reloadMarkers(reMovelayerId: String = "") {
        Timber.e("reloadMarker:%s", "reloadMarker")
        if (markerFeatures.size == 0) return;
        if (headOnly) {
            return;
        }
        refreshVisibleBounds()
        // Throws if called before the map and its style are ready.
        val mapStyle: Style = mapboxMap!!.getStyle()!!
        val style: List<Layer> = mapStyle.getLayers()
        for (layer in style) {
            if (layer is SymbolLayer) {
                val symbolLayer: SymbolLayer = layer
                if (StringUtils.equals(symbolLayer.id, selectedMarkerLayerId)) {
                    continue
                }
                if (!layerIdMap.containsKey(symbolLayer.id)) {
                    continue
                }
                // Only symbol layers this manager tracks are removed; the highlight layer and the
                // base style's layers stay.
                mapStyle.removeLayer(symbolLayer)

            }

        }

        markerFeatures.forEachIndexed { index, feature ->
            val lId = feature.getStringProperty(FeaturesVO.FeaturesParamsType.layerId.name)

            // While selected, this feature is drawn only by the highlight layer.
            if (selectedLayerId != null && selectedLayerId == lId) {
                if (selected) {
                    Timber.d("forEachIndexed selected: layerid%s", selectedLayerId)
                    return@forEachIndexed
                }

            }
            // onMapAddressChange sets hidePoint for removed places.
            val hidePoint = feature.getBooleanProperty(FeaturesVO.FeaturesParamsType.hidePoint.name)
            if (hidePoint) {
                return@forEachIndexed
            }
            addMarkerLayer(feature, reloadMarkerType)

        }
    }

    /**
     * Recomputes each feature's type and scaleType for the next addMarkerLayer pass. When
     * selected, every feature becomes a small image. Otherwise off-screen features become small,
     * and in-view features become small if any recommended place is visible. If none is visible,
     * the first three in-view features in list order become heads and the rest only when
     * isMapMaster. Example: five in-view features, none recommended or master, give three heads
     * and two small markers.
     */
    private fun refreshVisibleBounds() {
        val visibleRegion: VisibleRegion = mapboxMap!!.getProjection().getVisibleRegion()
        hasRecommendInView = false
        // First pass: hasRecommendInView must be known before any feature is styled in the second
        // pass.
        for (recommendList in markerFeatures) {
            val recommendLatLng = LatLng()
            recommendLatLng.setLatitude(
                recommendList.getStringProperty(FeaturesVO.FeaturesParamsType.lat.name).toDouble()
            )
            recommendLatLng.setLongitude(
                recommendList.getStringProperty(FeaturesVO.FeaturesParamsType.lon.name).toDouble()
            )
            val isRecommend =
                recommendList.getBooleanProperty(FeaturesVO.FeaturesParamsType.is_recommend.name)

            val ret: Boolean = isInsideBounds(visibleRegion.latLngBounds, recommendLatLng)

            if (ret) {
                if (isRecommend) {
                    hasRecommendInView = true;
                }
            }
        }

        // Counts the in-view features made into head markers so far; the count stops at
        // headImgLimit.
        var i = 0;
        markerFeatures.forEachIndexed { index, feature ->
            val recommendLatLng = LatLng()
            recommendLatLng.setLatitude(
                feature.getStringProperty(FeaturesVO.FeaturesParamsType.lat.name).toDouble()
            )
            recommendLatLng.setLongitude(
                feature.getStringProperty(FeaturesVO.FeaturesParamsType.lon.name).toDouble()
            )
            val type = feature.getNumberProperty(FeaturesVO.FeaturesParamsType.type.name) as Int;
            val isMapMaster =
                feature.getBooleanProperty(FeaturesVO.FeaturesParamsType.isMapMaster.name)
            val isRecommend =
                feature.getBooleanProperty(FeaturesVO.FeaturesParamsType.is_recommend.name)

            if (selected) {
                styleHeadMarker(type, feature);
            } else {

                val isInScreen = isInsideBounds(visibleRegion.latLngBounds, recommendLatLng)
                Timber.d("isInScreen:%s", isInScreen);
                if (isInScreen) {
                    if (hasRecommendInView) {
                        styleImageMarker(type, feature)
                    } else {
                        if (i < headImgLimit) {
                            Timber.d("five:%s", i);
                            styleEnlargedMarker(type, feature)
                            i++
                        } else {
                            if (isMapMaster) styleEnlargedMarker(type, feature) else styleImageMarker(type, feature)

                        }
                    }

                } else {

                    styleImageMarker(type, feature)
                }
            }


        }
    }


    /**
     * Inclusive check: the point is inside when its latitude lies between south and north and its
     * longitude between west and east, edges included.
     */
    private fun isInsideZoomBounds(latLngBoundsZoom: LatLngBoundsZoom, latLng: LatLng): Boolean {
        //Function checks if latLng is inside latLngBoundsZoom
        return (!(latLng.getLatitude() > latLngBoundsZoom.getLatLngBounds().getLatNorth()) && !(latLng.getLatitude() < latLngBoundsZoom.getLatLngBounds()
            .getLatSouth())
                && !(latLng.getLongitude() < latLngBoundsZoom.getLatLngBounds().getLonWest()) && !(latLng.getLongitude() > latLngBoundsZoom.getLatLngBounds()
            .getLonEast()))
    }


    /**
     * Delegates to LatLngBounds.contains; refreshVisibleBounds uses it for both of its passes.
     */
    private fun isInsideBounds(latLngBounds: LatLngBounds, latLng: LatLng): Boolean {
        //Function checks if latLng is inside latLngBounds
        return latLngBounds.contains(latLng)
    }

    private fun isInsideZoomLatLngBounds(latLngBoundsZoom: LatLngBoundsZoom, latLng: LatLng): Boolean {
        return latLngBoundsZoom.getLatLngBounds().contains(latLng)
    }

    /**
     * Activates and shows the device location with the loaded style, and records the last known
     * position when there is one. When cameraMode is true it moves the camera there, using the
     * stored coordinates (initially 0.0, 0.0) if no fix exists yet. Without a loaded style it does
     * nothing.
     */
    @Permissions(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )
    @SuppressLint("MissingPermission")
    fun enableLocationComponent(cameraMode: Boolean) {
        style?.let {
            val locationComponent: LocationComponent = mapboxMap!!.getLocationComponent()
            locationComponent.activateLocationComponent(LocationComponentActivationOptions.builder(activity, it).build())
            locationComponent.setLocationComponentEnabled(true)
            locationComponent.setRenderMode(4)
            // Get the LocationComponent's current location
            val location: Location? = locationComponent.getLastKnownLocation()
            if (location != null) {
                currentLatitude = location.latitude
                currentLongitude = location.longitude;
            }
            // Move the camera to the current location
            if (cameraMode) {
                moveCameraTo(LatLng(currentLatitude, currentLongitude))
            }
        }
    }


    /**
     * selectFeature calls onPlaceSelected with the place id and map id when a marker is selected.
     */
    interface PlaceSelectListener {
        fun onPlaceSelected(place: String?, mapId: String?)
        fun onReset()
    }


    /**
     * Stores the place list for the next refreshAll. This method only ever sets commonPlace to
     * true, so a later list without recommended places leaves it unchanged.
     */
    fun updateMapAllPlaces(mapAllPlaces: List<MapAllPlacesVO>?) {
        this.mapAllPlaces = mapAllPlaces;
        mapAllPlaces?.forEach { mapAllPlacesVO ->
            if (mapAllPlacesVO.isIs_recommend) {
                this.commonPlace = true;
            }
        }
    }

    /**
     * On the first call only, waits showAllPlaceDuration (900 ms), then raises cameraZoom to the
     * map's current zoom if that is higher. With cameraZoom 13, a fit ending at 14.5 sets 14.5,
     * and one ending at 11 leaves 13. The !! on the camera position throws if mapboxMap is null.
     */
    fun startZoomTimer() {


        if (!isTimerScheduled) {
            DelayedRunner().postDelayed(showAllPlaceDuration.toLong(), object : DelayedRunner.AnimationCallback {
                override fun onDelayed(elapsed: Long) {
                    val currentCameraPosition: CameraPosition? = mapboxMap?.getCameraPosition()
                    Timber.d("RxTimer:%s", currentCameraPosition!!.zoom)
                    var currentCameraPositionZoom: Double?
                    currentCameraPositionZoom = mapboxMap?.getCameraPosition()?.zoom
                    if (currentCameraPositionZoom!! > cameraZoom) {
                        cameraZoom = currentCameraPositionZoom
                    }
                }
            })
            isTimerScheduled = true

        }
    }



    /**
     * Turns one place into a FeaturesVO and appends it and its coordinate. Image and layer names
     * include the place index. The photo URL comes from the first article's first image and the
     * avatar from that article's author, and isMyself compares that author with the session user.
     * Coordinates go through GeoUtil and distance through DistanceUtil.
     */
    fun createFeatureFromPlace(index: Int, mapAllPlacesVO: MapAllPlacesVO) {
        val featureId = FeaturesVO();

        featureId.setMapbox_marker_head_img(headImgPrefix + index)
        featureId.setMapbox_marker_img(imgPrefix + index)
        featureId.setMapbox_marker_head_img_pos(headImgPosPrefix + index)
        featureId.setMapbox_marker_head_recommend(headImgPrefix + "recommend" + index)
        featureId.setMapbox_marker_recommend(imgPrefix + "recommend" + index)
        featureId.setMapbox_marker_head_recommend_pos(headImgPosPrefix + "recommend" + index)
        mapAllPlacesVO.getArticle_info()?.let { httpData ->
            httpData.data?.firstOrNull()?.let { dynamicVo ->
                dynamicVo.img_info?.firstOrNull()?.let { imgInfo ->
                    featureId.setImgUrl(imgInfo.url)
                }
                dynamicVo.author_user_info?.let {
                    featureId.setHeadUrl(it.avatar_url)
                    featureId.isMyself = UserSession.getUserId().equals(it.user_id);

                }
            }

        }

        // For index 0 this gives layer id marker-layer0 and filterId
        // marker-layer0mapbox_marker_head_img0, unique for each index.
        featureId.setLayerId(markerLayerPrefix + index);
        featureId.setFilterId(markerLayerPrefix + index + featureId.getMapbox_marker_head_img());
        // With no article info the photo count is 0, which hides the count badge.
        featureId.setPhotoNum(mapAllPlacesVO.getArticle_info()?.total ?: 0)
        Timber.d("photoNum:%s", featureId.getPhotoNum())
        val place_info = mapAllPlacesVO.getPlace_info()
        if (place_info != null) {
            featureId.setLat(GeoUtil.convertLat(place_info.latitude.toDouble(), place_info.longitude.toDouble()))
            featureId.setLon(GeoUtil.convertLon(place_info.latitude.toDouble(), place_info.longitude.toDouble()))
            featureId.setDistance(DistanceUtil.getDistance(place_info.latitude, place_info.longitude))
        }
        featureId.setPlace_id(mapAllPlacesVO.getPlace_id());
        featureId.setMap_id(mapAllPlacesVO.getMap_id());
        featureId.setIs_recommend(mapAllPlacesVO.isIs_recommend);
        features!!.add(featureId);
        // Uses the stored, converted coordinates, so the camera fit matches the drawn marker
        // positions.
        val latLng: LatLng = LatLng(featureId.getLat(), featureId.getLon())
        markerCoordinates.add(latLng)
    }


    fun addFeatureToCollection(index: Int, featuresVO: FeaturesVO) {
        val feature = Feature.fromGeometry(
            Point.fromLngLat(
                featuresVO.getLon(), featuresVO.getLat()
            )
        )

        feature.addStringProperty(
            FeaturesVO.FeaturesParamsType.mapbox_marker_head_img.name,
            featuresVO.getMapbox_marker_head_img().toString()
        )
        feature.addStringProperty(
            FeaturesVO.FeaturesParamsType.mapbox_marker_img.name,
            featuresVO.getMapbox_marker_img().toString()
        )
        feature.addStringProperty(
            FeaturesVO.FeaturesParamsType.mapbox_marker_head_img_pos.name,
            featuresVO.getMapbox_marker_head_img_pos().toString()
        )

        feature.addStringProperty(
            FeaturesVO.FeaturesParamsType.mapbox_marker_head_recommend.name,
            featuresVO.getMapbox_marker_head_recommend().toString()
        )

        feature.addStringProperty(
            FeaturesVO.FeaturesParamsType.mapbox_marker_recommend.name,
            featuresVO.getMapbox_marker_recommend().toString()
        )
        feature.addStringProperty(
            FeaturesVO.FeaturesParamsType.mapbox_marker_head_recommend_pos.name,
            featuresVO.getMapbox_marker_head_recommend_pos().toString()
        )
        feature.addStringProperty(
            FeaturesVO.FeaturesParamsType.filterId.name,
            featuresVO.getFilterId()
        )
        feature.addBooleanProperty(
            FeaturesVO.FeaturesParamsType.isMapMaster.name,
            featuresVO.isMapMaster()
        )
        feature.addBooleanProperty(
            FeaturesVO.FeaturesParamsType.is_recommend.name,
            featuresVO.isIs_recommend()
        )
        feature.addBooleanProperty(
            FeaturesVO.FeaturesParamsType.hidePoint.name,
            featuresVO.isHidePoint()
        )


        // Initial type by sorted position: with ten places, indexes 0-2 start as head markers and
        // 3-9 as small markers, until refreshVisibleBounds reassigns them.
        if (index < headImgLimit) {
            feature.addNumberProperty(
                FeaturesVO.FeaturesParamsType.type.name,
                FeaturesVO.ViewType.mapbox_marker_head_img.getType()
            )
        } else {
            feature.addNumberProperty(
                FeaturesVO.FeaturesParamsType.type.name,
                FeaturesVO.ViewType.mapbox_marker_img.getType()
            )
        }
        feature.addNumberProperty(
            FeaturesVO.FeaturesParamsType.photoNum.name,
            featuresVO.getPhotoNum()
        )
        feature.addStringProperty(
            FeaturesVO.FeaturesParamsType.layerId.name,
            featuresVO.getLayerId()
        )
        feature.addStringProperty(
            FeaturesVO.FeaturesParamsType.lat.name,
            "" + featuresVO.getLat().toString()
        )
        feature.addStringProperty(
            FeaturesVO.FeaturesParamsType.lon.name,
            "" + featuresVO.getLon().toString()
        )
        feature.addStringProperty(
            FeaturesVO.FeaturesParamsType.place_id.name,
            featuresVO.getPlace_id()
        )
        feature.addStringProperty(
            FeaturesVO.FeaturesParamsType.map_id.name,
            featuresVO.getMap_id()
        )
        markerFeatures.add(feature)
    }


    /**
     * Releases the bitmap references and empties the three in-memory lists. Layers, sources and
     * images already added to the style stay.
     */
    fun clearMarkers() {
        markerCoordinates.clear()
        features?.forEach { featuresVO ->
            featuresVO.setBitmap(null)
            featuresVO.setHeadBitmap(null)
        }
        features?.clear()
        markerFeatures.clear()
    }



    /**
     * Sets the layer's icon opacity to the animated value on every frame; the animator must
     * produce Float values.
     */
    class SymbolFadeListener(private val layer: SymbolLayer) : ValueAnimator.AnimatorUpdateListener{
        override fun onAnimationUpdate(animator: ValueAnimator) {
            layer.setProperties(PropertyFactory.iconOpacity((animator.animatedValue as Float)))
        }
    }

    /**
     * Sets icon opacity, not size, from the animated Float value on each frame.
     */
    class SymbolScaleListener(private val layer: SymbolLayer) :
        ValueAnimator.AnimatorUpdateListener {

        override fun onAnimationUpdate(animator: ValueAnimator) {
            val value = animator.getAnimatedValue() as Float
            layer.setProperties(PropertyFactory.iconOpacity(value))
        }
    }

    // moves the camera to the selected position, then refreshes the selected layer
    inner class SelectLayerCallback(private val position: CameraPosition,
                                    private val feature: Feature,
                                    private val index: Int) : DelayedRunner.AnimationCallback {
        /**
         * Runs after selectFeature's fade delay: it animates to the selected place, then reloads
         * markers with the new selection state.
         */
        override fun onDelayed(time: Long) {
            mapboxMap!!.animateCamera(CameraUpdateFactory.newCameraPosition(position), cameraAnimateDuration)
            reloadMarkers()
        }
    }

    // loads the marker bitmap, then the head bitmap, before the marker icons are created
    inner class MarkerBitmapTarget(private val model: Any?,private val feature: FeaturesVO,private val isSelected: Boolean) : SimpleTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            Timber.d("transferToBitmap:onResourceReady imgUrl:%s", feature.layerId)
            // Stored before the second load starts, so createMarkerIcons sees the marker
            // bitmap.
            feature.bitmap = resource
            // Second step: loads the avatar (model is the head URL) without transformations; both
            // of its outcomes create the icons.
            Glide.with(activity).asBitmap().load(model).dontTransform().diskCacheStrategy(DiskCacheStrategy.ALL).into(HeadBitmapTarget())
        }

        /**
         * When the photo fails, bitmap is not set here, and the avatar still loads through
         * FallbackBitmapTarget, so the icons show the empty bubble.
         */
        override fun onLoadFailed(errorDrawable: Drawable?) {
            super.onLoadFailed(errorDrawable)
            Glide.with(activity).asBitmap().load(model).dontTransform().diskCacheStrategy(DiskCacheStrategy.ALL).into(FallbackBitmapTarget())
        }

        /**
         * Avatar step after a successful photo load. Success stores headBitmap, and either outcome
         * creates the icons if the style is loaded. With no style, no icons are created and
         * featureIndex does not advance for this feature.
         */
        inner class HeadBitmapTarget : SimpleTarget<Bitmap>(){
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                feature.headBitmap = resource

                // A local copy of the outer style field, so the null check can smart-cast; Kotlin
                // does not smart-cast a mutable property.
                val style = style
                if(style!=null){
                    createMarkerIcons(feature,style,isSelected)
                }
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)

                val style = style
                if(style!=null){
                    createMarkerIcons(feature,style,isSelected)
                }
            }
        }

        /**
         * Avatar step after a failed photo load; it behaves like HeadBitmapTarget and also logs
         * when the avatar load fails.
         */
        inner class FallbackBitmapTarget : SimpleTarget<Bitmap>(){
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                feature.headBitmap = resource

                val style = style
                if(style!=null){
                    createMarkerIcons(feature,style,isSelected)
                }
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                Timber.d("transferToBitmap:onLoadFailed headUrl:%s", feature.layerId)

                val style = style
                if(style!=null){
                    createMarkerIcons(feature,style,isSelected)
                }
            }
        }
    }

    companion object {
        /**
         * The body of [enableLocationComponent] as the woven permission aspect runs it (see
         * MapUpdateTask, the aspect's closure).
         */
        @JvmStatic
        fun enableLocationComponentImpl(manager: MapBoxManager, cameraMode: Boolean, joinPoint: JoinPoint?) {
            manager.enableLocationComponent(cameraMode)
        }
    }
}
