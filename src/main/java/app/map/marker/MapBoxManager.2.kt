package app.map.marker

import a.m.l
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
import app.event.type.RecommendAction
import app.session.UserSession
import app.util.DelayedRunner
import app.util.DistanceUtil
import app.util.GeoUtil
import app.util.ViewHelper
import app.util.image.ImageUrl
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
import d.d.a.c.b1
import d.d.a.c.h1
import d.d.a.c.v
import d.p.b.p.k
import d.p.b.r.a0
import d.p.b.r.e0
import d.p.b.r.o
import d.p.b.r.s
import java.util.Collections

/**
 * Marker state lives in three parallel collections: features (FeaturesVO), markerFeatures (map
 * Features in the same order) and markerCoordinates. clearMarkers empties all three together.
 */
class MapBoxManager(val activity: AppActivity<*>) : o.o {
    private var mapboxMap: o? = null
    private var style: a0? = null
    private var featureIndex: Int = 0
    private var isTimerScheduled: Boolean = false
    var hasRecommendInView = false
    var mapAllPlaces: List<MapAllPlacesVO>? = null
    var selected = false
    private var selectedHeadPosId: String? = null
    private var isClickMapPoint = false;
    var pendingAdd = false;
    private var selectedLayerId: String? = null
    var headOnly = false
    var commonPlace = false
    lateinit var placeSelectListener: PlaceSelectListener

    var currentLatitude = 0.0
    var currentLongitude = 0.0
    var markerCoordinates = mutableListOf<LatLng>()
    var features: MutableList<FeaturesVO>? = mutableListOf<FeaturesVO>()
    var cameraZoom: Double = 13.0
    private val layerIdMap = HashMap<String, String>()
    private val headImgPrefix = "mapbox_marker_head_img"
    private val imgPrefix = "mapbox_marker_img"
    private val headImgPosPrefix = "mapbox_marker_head_img_pos"

    private var markerLayerPrefix = "marker-layer"
    private var markerSourceId = "marker-source"
    private val selectedMarkerLayerId = "selected-marker-layer"
    private val selectedMarkerSourceId = "selected-marker-source"
    var markerFeatures = mutableListOf<Feature>()

    var boundsPaddingLeft: Int = 150
    var boundsPaddingRight: Int = 150
    /**
     * Integer division. If b1.c() returns 2000, the top padding is 400, and the bottom padding
     * below is 2000 * 0.4 + 400 = 1200.0.
     */
    var boundsPaddingTop: Int = b1.c() / 5
    var boundsPaddingBottom: Double =
        (b1.c() * 0.4) + (b1.c() / 5)
    var cameraAnimateDuration: Int = 800
    /**
     * These are computed once at construction from 800. Changing cameraAnimateDuration later does
     * not update them.
     */
    var afterAnimateDuration: Int = cameraAnimateDuration + 50
    var showAllPlaceDuration: Int = cameraAnimateDuration + 100
    val markerAnimatorTime = 300L
    val headImgLimit: Int = 3
    var hasRecommend = true


    private fun createMarkerIcons(featuresVO: FeaturesVO?, style: a0, isSelect: Boolean = false) {
        featuresVO?.let { it ->
            val headImgView: View =
                View.inflate(activity, R.layout.mapbox_marker_head_img, null)
            val headImgBinding: MapboxMarkerHeadImgBinding = l.a<MapboxMarkerHeadImgBinding>(headImgView)!!
            headImgBinding.ivEmptyBudle.visibility = View.GONE
            headImgBinding.rvBubble.visibility = View.VISIBLE

            if (it.isMyself) {
                ViewHelper.setColor(headImgBinding.tvMsgCount, "#FFCD22")
                ViewHelper.setColor(headImgBinding.viewHeadBg, "#FFCD22")
                headImgBinding.ivBubbleBg.setImageResource(R.drawable.map_big_yellow_bg)
            } else {
                ViewHelper.setColor(headImgBinding.tvMsgCount, "#FFFFFF")
                ViewHelper.setColor(headImgBinding.viewHeadBg, "#FFFFFF")
                headImgBinding.ivBubbleBg.setImageResource(R.drawable.map_big_bg)
            }

            if (it.bitmap != null) {
                headImgBinding.ivPhoto.setImageBitmap(it.bitmap)
                headImgBinding.rvHead.visibility = View.VISIBLE
            } else {
                headImgBinding.rvBubble.visibility = View.GONE
                headImgBinding.ivEmptyBudle.visibility = View.VISIBLE
            }
            headImgBinding.ivHead.setImageBitmap(it.headBitmap)

            if (it.photoNum == null || it.photoNum != 0) {
                headImgBinding.tvMsgCount.visibility = View.VISIBLE
                headImgBinding.tvMsgCount.text = it.photoNum.toString()
            } else {
                headImgBinding.tvMsgCount.visibility = View.GONE
            }

            val bitmap = v.c0(headImgView)
            style.a(it.mapbox_marker_head_img, bitmap)


            // The recommend variant restyles the same inflated view, so it must be captured after
            // the plain head bitmap above. The restyling is not undone, so nothing after this
            // point may expect the plain look from this view.
            if (hasRecommend) {
                headImgBinding.tvMsgCount.setBackgroundResource(R.drawable.map_createuserid_num_bg)
                headImgBinding.viewHeadBg.setBackgroundResource(R.drawable.map_createuerid_circle_img)
                headImgBinding.ivBubbleBg.setImageResource(R.drawable.map_createuserid_bg)
                headImgBinding.tvMsgCount.setTextColor(Color.parseColor("#FFFFFF"))
                val bitmap = v.c0(headImgView)
                style.a(it.mapbox_marker_head_recommend, bitmap)
            }

            val mapboxMarkerImgView: View = View.inflate(activity, R.layout.mapbox_marker_img, null)
            val imgBinding: MapboxMarkerImgBinding = l.a<MapboxMarkerImgBinding>(mapboxMarkerImgView)!!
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
            val imgBitmap = v.c0(mapboxMarkerImgView)
            style.a(it.mapbox_marker_img, imgBitmap)

            // Same rule as the head variant: the plain image is captured first, then this view is
            // restyled for the recommend image.
            if (hasRecommend) {
                imgBinding.ivBubbleBg.setImageResource(R.drawable.map_create_small_bg)
                val imgBitmap = v.c0(mapboxMarkerImgView)
                style.a(it.mapbox_marker_recommend, imgBitmap)
            }

            val mapboxMarkerHeadImgPosView: View =
                View.inflate(activity, R.layout.mapbox_marker_head_img_pos, null)
            val mapboxMarkerBinding: MapboxMarkerHeadImgPosBinding =
                l.a<MapboxMarkerHeadImgPosBinding>(mapboxMarkerHeadImgPosView)!!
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
            mapboxMarkerBinding.tvDistance.text = it.distance + "km"
            mapboxMarkerBinding.tvEmptyDistance.text = it.distance + "km"
            // A missing or empty distance makes both distance rows INVISIBLE. That still keeps
            // their space, so the bubble keeps the same size.
            if (it.distance == null || it.distance!!.isEmpty()) {
                mapboxMarkerBinding.rvLoaction.visibility = View.INVISIBLE
                mapboxMarkerBinding.rvEmptyLoaction.visibility = View.INVISIBLE
            }
            val imgPosBitmap = v.c0(mapboxMarkerHeadImgPosView)
            style.a(it.mapbox_marker_head_img_pos, imgPosBitmap)

            // Captured after the plain position bitmap, because this restyles the same view in
            // place.
            if (hasRecommend) {
                mapboxMarkerBinding.tvMsgCount.setBackgroundResource(R.drawable.map_createuserid_num_bg)
                mapboxMarkerBinding.viewHeadBg.setBackgroundResource(R.drawable.map_createuerid_circle_img)
                mapboxMarkerBinding.ivBubbleBg.setImageResource(R.drawable.map_createuserid_bg)
                mapboxMarkerBinding.tvMsgCount.setTextColor(Color.parseColor("#FFFFFF"))
                val bitmap = v.c0(mapboxMarkerHeadImgPosView)
                style.a(it.mapbox_marker_head_recommend_pos, bitmap)
            }
            n.a.b.b("addImage place_id %s", it.place_id)

            // When a marker add is pending, the markers are added as soon as any icon set has been
            // registered. isClickMapPoint is set so the one-time addMarkerLayers step below is
            // skipped.
            if (pendingAdd) {
                addMarkersToMap()
                if (isSelect) {
                    selectFeatureByPlaceId(it.place_id)
                }
                pendingAdd = false
                isClickMapPoint = true

            }
            // The marker layers are added only once, when the icon call numbered features.size - 1
            // finishes. isClickMapPoint then stays true, which also lets the move-end listener
            // start reloading markers.
            if (featureIndex == features!!.size - 1) {
                if (!isClickMapPoint) {
                    addMarkerLayers(style)
                    isClickMapPoint = true
                }

            }

            featureIndex++
        }

    }

    private fun addMarkerLayers(style: a0) {
        // layerIdMap is rebuilt from scratch here, so reloadMarkers later clears only the layers
        // created from the current markerFeatures.
        layerIdMap.clear()
        val featureCollection = FeatureCollection.fromFeatures(markerFeatures)
        style.z(GeoJsonSource(markerSourceId , featureCollection))

        markerFeatures.forEach { feature ->
            addMarkerLayer(feature = feature, addMarkerType)
        }

        // The selected source and layer are added after all marker layers and start empty.
        // reloadMarkers passes selectedMarkerLayerId along with each rebuilt layer, so this layer
        // must exist first.
        style.z(GeoJsonSource(selectedMarkerSourceId))
        val selectedSymbolLayer: SymbolLayer =
            SymbolLayer(selectedMarkerLayerId, selectedMarkerSourceId)
                .X0(
                    d.p.b.x.b.d.R0(true),
                    d.p.b.x.b.d.l1(arrayOf(0f, -9f)))
        style.v(selectedSymbolLayer)
    }

    fun addMarkerLayer(feature: Feature, markertype: Int) {
        val layerId = feature.getStringProperty(FeaturesVO.FeaturesParamsType.layerId.name)
        val mapboxMarkerHeadImg: String?
        val mapboxMarkerImg: String?
        val mapboxMarkerHeadImgPos: String?
        var circleLayerIconExp: d.p.b.x.b.e<String>
        val symbolLayer: SymbolLayer
        mapboxMarkerHeadImg =
            feature.getStringProperty(FeaturesVO.FeaturesParamsType.mapbox_marker_head_img.name)
        mapboxMarkerImg =
            feature.getStringProperty(FeaturesVO.FeaturesParamsType.mapbox_marker_img.name)
        mapboxMarkerHeadImgPos =
            feature.getStringProperty(FeaturesVO.FeaturesParamsType.mapbox_marker_head_img_pos.name)
        val type = feature.getNumberProperty(FeaturesVO.FeaturesParamsType.type.name) as Int;
        // Icon precedence, from lowest to highest: type picks head or plain image, headOnly forces
        // the position image, and then the recommend rules for the add or reload modes override
        // both.
        if (type > 0) {
            circleLayerIconExp = d.p.b.x.b.d.h1(mapboxMarkerHeadImg)
        } else {
            circleLayerIconExp = d.p.b.x.b.d.h1(mapboxMarkerImg)
        }
        if (headOnly) {
            circleLayerIconExp = d.p.b.x.b.d.h1(mapboxMarkerHeadImgPos)
        }
        val mapboxMarkerHeadReCommend =
            feature.getStringProperty(FeaturesVO.FeaturesParamsType.mapbox_marker_head_recommend.name)
        val isRecommend = feature.getBooleanProperty(FeaturesVO.FeaturesParamsType.is_recommend.name)
        if (markertype == addMarkerType) {
            // In add mode the recommend image is used only when commonPlace is set; otherwise a
            // non-recommended marker falls back to the plain image even when type > 0.
            if (commonPlace) {
                if (isRecommend) {
                    circleLayerIconExp = d.p.b.x.b.d.h1(mapboxMarkerHeadReCommend)
                } else {
                    circleLayerIconExp = d.p.b.x.b.d.h1(mapboxMarkerImg)
                }
            }
        }

        if (markertype == reloadMarkerType) {
            if (isRecommend) {
                circleLayerIconExp = d.p.b.x.b.d.h1(mapboxMarkerHeadReCommend)
            }
        }
        symbolLayer = SymbolLayer(layerId, markerSourceId)
            .X0(
                circleLayerIconExp,
                d.p.b.x.b.d.R0(true),
                d.p.b.x.b.d.l1(arrayOf(0f, -9f))
            )

        val filterId = feature.getStringProperty(FeaturesVO.FeaturesParamsType.filterId.name)
        // The filter compares the filterId property with this feature's own filterId. That value
        // embeds the feature index, so each layer's filter selects a different feature from the
        // shared source.
        symbolLayer.I0(
            d.p.b.x.a.a.K(
                d.p.b.x.a.a.c0(FeaturesVO.FeaturesParamsType.filterId.name),
                d.p.b.x.a.a.K0(filterId)
            )
        )
        // Only add mode records the id in layerIdMap. Reload mode relies on addMarkerLayers or
        // addMarkersToMap having recorded it already, otherwise reloadMarkers will not clear the
        // layer next time.
        if (markertype == addMarkerType) {
            layerIdMap[layerId] = layerId
            var isLayerContainer = false
            // A layer whose id already appears in the style is not added a second time.
            style?.F()?.forEach { layer ->
                if (layerId.equals(layer.c())) {
                    isLayerContainer = true
                }
            }
            if (!isLayerContainer) {
                style?.v(symbolLayer)
                animateIconScale(symbolLayer, FeaturesVO.ScaleType.enlarge, 800)
            }
        }

        if (markertype == reloadMarkerType) {
            var isLayerContainer = false
            style?.F()?.forEach { layer ->
                if (layerId.equals(layer.c())) {
                    isLayerContainer = true
                }
            }
            if (!isLayerContainer) {
                style?.y(symbolLayer, selectedMarkerLayerId)
            }

            val scaleType = feature.getStringProperty(FeaturesVO.FeaturesParamsType.scaleType.name)
            if (h1.a(scaleType, FeaturesVO.ScaleType.reduce.name)) {
                animateIconScale(symbolLayer, FeaturesVO.ScaleType.reduce)
            }
            if (h1.a(scaleType, FeaturesVO.ScaleType.enlarge.name)) {
                animateIconScale(symbolLayer, FeaturesVO.ScaleType.enlarge)
            }

        }
    }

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

    fun addMarkersToMap() {
        // Each call registers its source under a fresh id taken from the current time in
        // milliseconds. The layers built below, and later ones from addMarkerLayer, read
        // markerSourceId when they are created, so they bind to this latest source.
        markerSourceId = System.currentTimeMillis().toString()
        style?.z(GeoJsonSource(markerSourceId, FeatureCollection.fromFeatures(markerFeatures)))

        markerFeatures.forEach { feature ->

            val place_id = feature.getStringProperty(FeaturesVO.FeaturesParamsType.place_id.name)
            val map_id = feature.getStringProperty(FeaturesVO.FeaturesParamsType.map_id.name)
            n.a.b.b("addMarker%s", place_id)
            var isContantFlag = false
            var iconExpression: d.p.b.x.b.e<String>? = null

            var mapboxMarkerHeadImg: String?
            var mapboxMarkerImg: String?
            mapboxMarkerHeadImg =
                feature.getStringProperty(FeaturesVO.FeaturesParamsType.mapbox_marker_head_img.name)
            mapboxMarkerImg =
                feature.getStringProperty(FeaturesVO.FeaturesParamsType.mapbox_marker_img.name)
            val type = feature.getNumberProperty(FeaturesVO.FeaturesParamsType.type.name) as Int;
            val layerId = feature.getStringProperty(FeaturesVO.FeaturesParamsType.layerId.name)
            if (type > 0) {
                iconExpression = d.p.b.x.b.d.h1(mapboxMarkerHeadImg)
            } else {
                iconExpression = d.p.b.x.b.d.h1(mapboxMarkerImg)
            }

            val symbolLayer: SymbolLayer = SymbolLayer(layerId, markerSourceId)
                .X0(
                    iconExpression,
                    d.p.b.x.b.d.R0(true),
                    if (type > 0) d.p.b.x.b.d.l1(
                        arrayOf(
                            0f,
                            -9f
                        )
                    ) else d.p.b.x.b.d.l1(
                        arrayOf(
                            0f,
                            -9f
                        )
                    )
                )
            val filterId = feature.getStringProperty(FeaturesVO.FeaturesParamsType.filterId.name)
            symbolLayer.I0(
                d.p.b.x.a.a.K(
                    d.p.b.x.a.a.c0(FeaturesVO.FeaturesParamsType.filterId.name),
                    d.p.b.x.a.a.K0(filterId)
                )
            )

            layerIdMap[layerId] = layerId
            style?.F()?.forEach { layer ->
                if (layerId.equals(layer.c())) {
                    isContantFlag = true
                }
            }
            if (!isContantFlag) {
                style?.v(symbolLayer)
            }
        }
        moveCameraToLastFeature()

    }

    fun loadFeatureBitmaps(index: Int, featuresVO: FeaturesVO, isSelect: Boolean = false) {
        // Blank or null URLs are passed through unchanged; only non-blank URLs are wrapped in
        // ImageUrl.
        val url: Any? = if (featuresVO.imgUrl.isNullOrBlank()) featuresVO.imgUrl else ImageUrl(featuresVO.imgUrl)
        val headUrl: Any? = if (featuresVO.headUrl.isNullOrBlank()) featuresVO.headUrl else ImageUrl(featuresVO.headUrl)
        n.a.b.b("transferToBitmap:start imgUrl:%s", featuresVO.layerId)

        d.f.a.c.H(activity)
            .v()
            .l(url)
            .j()
            .s(d.f.a.s.p.j.a)
            .i1(MarkerBitmapTarget(this, headUrl, featuresVO, isSelect))
    }

    fun initMap(mapView: MapView) {
        mapView.B(object : s {
            override fun n(map: o) {
                mapboxMap = map
                map.P1(
                    a0.c()
                        .g("mapbox://styles/mapbox/streets-zh-v1"), object :
                        a0.d {
                        override fun a(sty: a0) {
                            style = sty
                            mapboxMap!!.i(this@MapBoxManager)
                            val uiSettings: e0 = mapboxMap!!.s0()
                            uiSettings.s0(false)
                            mapboxMap!!.k(object : o.r {
                                override fun c(detector: d.p.a.c.f) {
                                    n.a.b.b("addOnMoveListener%s", "onMoveEnd")
                                    // Reloads are skipped until marker layers have been added,
                                    // which is what isClickMapPoint records.
                                    if (!isClickMapPoint) {
                                        return
                                    }
                                    reloadMarkers()
                                }

                                override fun a(detector: d.p.a.c.f) {
                                }

                                override fun b(detector: d.p.a.c.f) {
                                }
                            })

                            // Runs only after style is assigned, because loadAllBitmaps
                            // dereferences style with !!.
                            refreshAll()
                        }
                    }
                )


            }
        })
    }


    /**
     * Order matters: features and markerCoordinates must exist before the camera fit reads the
     * coordinates and before bitmaps load for each feature.
     */
    fun refreshAll() {
        refreshAllMarkers()
        fitCameraToMarkers()
        loadAllBitmaps(style!!)
    }

    fun refreshAllMarkers() {
        createFeatures(mapAllPlaces)
        addFeaturesToCollection()
    }

    private fun createFeatures(mapDatas: List<MapAllPlacesVO>?) {
        // Features are appended, not replaced. Call clearMarkers first, or the previous places
        // stay in features and markerCoordinates.
        mapDatas?.forEachIndexed { index, mapAllPlacesVO ->
            createFeatureFromPlace(index, mapAllPlacesVO)
        }
        // Sorts using FeaturesVO's own ordering and then reverses it, so features ends up in
        // descending order. markerFeatures is built in this order, which decides which entries
        // count as the first headImgLimit.
        Collections.sort(features)
        Collections.reverse(features)
    }

    private fun addFeaturesToCollection() {
        features?.forEachIndexed { index, featuresVO ->
            addFeatureToCollection(index, featuresVO)
        }
    }

    private fun loadAllBitmaps(style: a0) {
        features?.forEachIndexed { index, featuresVO ->
            loadFeatureBitmaps(index, featuresVO)
        }
    }

    fun moveCameraToLastFeature() {
        val lastFeature = markerFeatures.lastOrNull()
        if (lastFeature != null) {
            val lat =
                lastFeature.getStringProperty(FeaturesVO.FeaturesParamsType.lat.name).toDouble()
            val lon =
                lastFeature.getStringProperty(FeaturesVO.FeaturesParamsType.lon.name).toDouble()
            val latLng = LatLng(lat, lon)
            // Zooms to 18 on the last feature, which after the descending sort is the
            // lowest-ranked one. Marker styling is refreshed right away, not after the animation.
            val cameraPosition = CameraPosition.b()
                .e(latLng)
                .g(18.0)
                .c(
                    0.0,
                    boundsPaddingTop.toDouble(),
                    0.0,
                    boundsPaddingBottom
                )
                .b()
            mapboxMap!!.t(
                d.p.b.k.b.b(cameraPosition),
                cameraAnimateDuration
            )
        }
        reloadMarkers()
    }

    fun fitCameraToMarkers() {

        if (markerCoordinates.size > 1) {
            // With two or more markers the camera fits their bounds using the four padding fields.
            enableLocationComponent(false)
            val latLngBounds = LatLngBounds.b()
                .c(markerCoordinates)
                .a()
            mapboxMap!!.t(
                d.p.b.k.b.g(
                    latLngBounds, boundsPaddingLeft,
                    boundsPaddingTop,
                    boundsPaddingRight,
                    boundsPaddingBottom.toInt()
                ), cameraAnimateDuration
            )
            startZoomTimer()
        }

        // A single marker is centred at zoom 12 with b1.c() / 4 top and 3/4 bottom padding. For
        // 2000 that gives 500 and 1000 + 500 = 1500.0.
        if (markerCoordinates.size == 1) {
            enableLocationComponent(false)
            val cameraPosition = CameraPosition.b()
                .e(markerCoordinates[0])
                .g(12.0)
                .c(
                    0.0,
                    (b1.c() / 4).toDouble(),
                    0.0,
                    (b1.c() / 2) + (b1.c() / 4).toDouble()
                )
                .b()
            mapboxMap!!.t(
                d.p.b.k.b.b(cameraPosition),
                cameraAnimateDuration
            )
            startZoomTimer()
        }

        // With no markers the camera follows the device location instead.
        if (markerCoordinates.size == 0) {
            enableLocationComponent(true)
            startZoomTimer()
        }
    }

    fun moveCameraTo(location: LatLng) {
        val cameraPosition = CameraPosition.b()
            .e(location)
            .g(
                cameraZoom
            )
            .c(
                0.0,
                boundsPaddingTop.toDouble(),
                0.0,
                boundsPaddingBottom
            )
            .b()
        mapboxMap!!.t(
            d.p.b.k.b.b(cameraPosition),
            cameraAnimateDuration
        )
    }

    fun selectFeature(feature: Feature, selectType: Int) {
        style?.let { mapStyle ->
            selectedHeadPosId = feature.getStringProperty(FeaturesVO.FeaturesParamsType.mapbox_marker_head_img_pos.name)
            val layerId = feature.getStringProperty(FeaturesVO.FeaturesParamsType.layerId.name)
            val lat = feature.getStringProperty(FeaturesVO.FeaturesParamsType.lat.name)
            val lon = feature.getStringProperty(FeaturesVO.FeaturesParamsType.lon.name)
            val place_id = feature.getStringProperty(FeaturesVO.FeaturesParamsType.place_id.name)
            val map_id = feature.getStringProperty(FeaturesVO.FeaturesParamsType.map_id.name)
            val isRecommed = feature.getBooleanProperty(FeaturesVO.FeaturesParamsType.is_recommend.name)

            // Recommended features are highlighted with their recommend position image instead of
            // the plain one.
            if (isRecommed) {

                selectedHeadPosId = feature.getStringProperty(FeaturesVO.FeaturesParamsType.mapbox_marker_head_recommend_pos.name)

            }
            // The selected source is recreated if it is missing, so selection also works before
            // addMarkerLayers has run.
            var source =
               mapStyle.I(selectedMarkerSourceId) as GeoJsonSource?
            if (source == null) {
                mapStyle.z(
                    GeoJsonSource(selectedMarkerSourceId))
                source = mapStyle.I(selectedMarkerSourceId) as GeoJsonSource?
            }
            if (source != null) {
                source.h(
                    FeatureCollection.fromFeatures(
                        arrayOf(
                            Feature.fromGeometry(feature.geometry())
                        )
                    )
                )
            }
            val selectedSymbolLayer: SymbolLayer =
                SymbolLayer(selectedMarkerLayerId, selectedMarkerSourceId)
                    .X0(
                        d.p.b.x.b.d.h1(selectedHeadPosId),
                        d.p.b.x.b.d.R0(true),
                        d.p.b.x.b.d.l1(arrayOf(0f, -9f))
                    )
             // The selected marker reuses the single fixed selectedMarkerLayerId on every
             // selection, so only one marker is highlighted at a time.
             selectedLayerId = layerId

            mapStyle.R(layerId)
            mapStyle.R(selectedMarkerLayerId)
            mapStyle.v(selectedSymbolLayer)
            animateIconHalfScale(selectedSymbolLayer, FeaturesVO.ScaleType.enlarge)

            val cameraPosition = CameraPosition.b()
                .e(LatLng(lat.toDouble(), lon.toDouble()))
                .g(cameraZoom)
                .c(
                    0.0,
                    boundsPaddingTop.toDouble(),
                    0.0,
                    boundsPaddingBottom
                )
                .b()

            // Only a map tap marks the state as selected and notifies the listener. Selection by
            // place id (search type) does neither.
            if (selectType == selectMarkerType) {
                selected = true
                placeSelectListener.onPlaceSelected(place_id, map_id)
            }

            // The camera step is delayed by markerAnimatorTime (300 ms), the same length as the
            // half-scale animation started above.
            DelayedRunner().postDelayed(markerAnimatorTime, MarkerSelectCallback(cameraPosition, this, feature, selectType))
        }
    }

    override fun X0(point: LatLng): Boolean {
        if (style != null) {
            val pointF: PointF = mapboxMap!!.n0().s(point)
            var features: List<Feature>? = null
            // Marker layers are tried in markerFeatures order, and the first one that returns
            // features at the tap point wins.
            for (feature in markerFeatures) {
                val lId =
                    feature.getStringProperty(FeaturesVO.FeaturesParamsType.layerId.name)
                features = mapboxMap!!.Q0(pointF, lId)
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
                    // Once any feature is hit this returns true, even if no entry in
                    // markerFeatures has a matching layerId.
                    return true
                }
            }
            return false
        }
        return true
    }


    fun onMapAddressChange(event: MapAddressChangeEvent?) {
        if (event != null) {
            var feature: Feature? = null

            // If several features share the placeId, only the last removed one leaves
            // markerFeatures. The others keep hidePoint = true, so reloadMarkers still skips them.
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


    fun clearSelectedMarker() {

        style?.R(selectedMarkerLayerId);
        fitCameraToMarkers()

        // afterAnimateDuration is 850 ms, 50 ms past the 800 ms camera animation, so markers
        // reload after the camera has settled.
        DelayedRunner().postDelayed(afterAnimateDuration.toLong(), object : DelayedRunner.AnimationCallback {
            override fun onTimeout(elapsed: Long) {

                reloadMarkers()
            }
        })

    }


    fun selectFeatureByPlaceId(placeId: String?) {
        if (style != null) {
            var feature: Feature? = null
            markerFeatures.forEach { markerFeature ->

                if (placeId != null && placeId == markerFeature.getStringProperty(FeaturesVO.FeaturesParamsType.place_id.name)) {
                    n.a.b.b("placeId%s", placeId)
                    feature = markerFeature
                }
            }
            if (feature != null) {
                selectFeature(feature!!, searchMarkerType)
            }
        }


    }

    private fun reloadMarkers(reMovelayerId: String = "") {
        n.a.b.e("reloadMarker:%s", "reloadMarker")
        // With no features, or in headOnly mode, this returns before refreshVisibleBounds, so the
        // marker styles and hasRecommendInView keep their old values.
        if (markerFeatures.size == 0) return;
        if (headOnly) {
            return;
        }
        refreshVisibleBounds()
        val mapStyle: a0 = mapboxMap!!.p0()!!
        val style: List<Layer> = mapStyle.F()
        // Only layers recorded in layerIdMap are touched, and the selected-marker layer is always
        // skipped, so other symbol layers in the style survive a reload.
        for (layer in style) {
            if (layer is SymbolLayer) {
                val symbolLayer: SymbolLayer = layer
                if (h1.a(symbolLayer.c(), selectedMarkerLayerId)) {
                    continue
                }
                if (!layerIdMap.containsKey(symbolLayer.c())) {
                    continue
                }
                mapStyle.Q(symbolLayer)

            }

        }

        // The selected feature's layer is not rebuilt while selected is true, and features marked
        // hidePoint are never rebuilt.
        markerFeatures.forEachIndexed { index, feature ->
            val lId = feature.getStringProperty(FeaturesVO.FeaturesParamsType.layerId.name)

            if (selectedLayerId != null && selectedLayerId == lId) {
                if (selected) {
                    n.a.b.b("forEachIndexed selected: layerid%s", selectedLayerId)
                    return@forEachIndexed
                }

            }
            val hidePoint = feature.getBooleanProperty(FeaturesVO.FeaturesParamsType.hidePoint.name)
            if (hidePoint) {
                return@forEachIndexed
            }
            addMarkerLayer(feature, reloadMarkerType)

        }
    }

    private fun refreshVisibleBounds() {
        val visibleRegion: VisibleRegion = mapboxMap!!.n0().m()
        hasRecommendInView = false
        // This first pass must finish before the styling pass. The styling pass reads
        // hasRecommendInView, and one visible recommended marker anywhere switches every on-screen
        // marker to the image style.
        for (recommendList in markerFeatures) {
            val recommendLatLng = LatLng()
            recommendLatLng.f(
                recommendList.getStringProperty(FeaturesVO.FeaturesParamsType.lat.name).toDouble()
            )
            recommendLatLng.g(
                recommendList.getStringProperty(FeaturesVO.FeaturesParamsType.lon.name).toDouble()
            )
            val isRecommend =
                recommendList.getBooleanProperty(FeaturesVO.FeaturesParamsType.is_recommend.name)

            val ret: Boolean = isInsideBounds(visibleRegion.e, recommendLatLng)

            if (ret) {
                if (isRecommend) {
                    hasRecommendInView = true;
                }
            }
        }

        // i counts only on-screen features that got the enlarged style. For example, with five
        // features on screen and none recommended, the first three in markerFeatures order are
        // enlarged. The other two are enlarged only if isMapMaster is set.
        var i = 0;
        markerFeatures.forEachIndexed { index, feature ->
            val recommendLatLng = LatLng()
            recommendLatLng.f(
                feature.getStringProperty(FeaturesVO.FeaturesParamsType.lat.name).toDouble()
            )
            recommendLatLng.g(
                feature.getStringProperty(FeaturesVO.FeaturesParamsType.lon.name).toDouble()
            )
            val type = feature.getNumberProperty(FeaturesVO.FeaturesParamsType.type.name) as Int;
            val isMapMaster =
                feature.getBooleanProperty(FeaturesVO.FeaturesParamsType.isMapMaster.name)
            val isRecommend =
                feature.getBooleanProperty(FeaturesVO.FeaturesParamsType.is_recommend.name)

            // While a marker is selected, every feature gets the head style whether it is on
            // screen or not.
            if (selected) {
                styleHeadMarker(type, feature);
            } else {

                val isInScreen = isInsideBounds(visibleRegion.e, recommendLatLng)
                n.a.b.b("isInScreen:%s", isInScreen);
                if (isInScreen) {
                    if (hasRecommendInView) {
                        styleImageMarker(type, feature)
                    } else {
                        if (i < headImgLimit) {
                            n.a.b.b("five:%s", i);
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


    private fun isInsideZoomBounds(latLngBoundsZoom: LatLngBoundsZoom, latLng: LatLng): Boolean {
        //Function checks if latLng is inside latLngBoundsZoom
        return (!(latLng.c() > latLngBoundsZoom.e().k()) && !(latLng.c() < latLngBoundsZoom.e()
            .l())
                && !(latLng.d() < latLngBoundsZoom.e().o()) && !(latLng.d() > latLngBoundsZoom.e()
            .n()))
    }


    private fun isInsideBounds(latLngBounds: LatLngBounds, latLng: LatLng): Boolean {
        //Function checks if latLng is inside latLngBounds
        return latLngBounds.c(latLng)
    }

    private fun isInsideZoomLatLngBounds(latLngBoundsZoom: LatLngBoundsZoom, latLng: LatLng): Boolean {
        return latLngBoundsZoom.e().c(latLng)
    }

    @Permissions(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )
    @SuppressLint("MissingPermission")
    fun enableLocationComponent(cameraMode: Boolean) {
        style?.let {
            val locationComponent: k = mapboxMap!!.X()
            locationComponent.C(d.p.b.p.l.a(activity, it).a())
            locationComponent.E0(true)
            locationComponent.I0(4)
            // Get the LocationComponent's current location
            val location: Location? = locationComponent.W()
            // Without a location fix the previous coordinates are kept. Before any fix they are
            // 0.0, 0.0, and the camera still moves there when cameraMode is true.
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


    interface PlaceSelectListener {
        fun onPlaceSelected(place: String?, mapId: String?)
        fun onReset()
    }


    fun updateMapAllPlaces(mapAllPlaces: List<MapAllPlacesVO>?) {
        this.mapAllPlaces = mapAllPlaces;
        // commonPlace turns true if any place is recommended and is never reset to false here.
        mapAllPlaces?.forEach { mapAllPlacesVO ->
            if (mapAllPlacesVO.isIs_recommend) {
                this.commonPlace = true;
            }
        }
    }

    fun startZoomTimer() {


        // Only the first call schedules the check; isTimerScheduled is never cleared here. After
        // 900 ms (showAllPlaceDuration) cameraZoom is raised to the current zoom if that is
        // larger, and it is never lowered.
        if (!isTimerScheduled) {
            DelayedRunner().postDelayed(showAllPlaceDuration.toLong(), object : DelayedRunner.AnimationCallback {
                override fun onTimeout(elapsed: Long) {
                    val currentCameraPosition: CameraPosition? = mapboxMap?.S()
                    n.a.b.b("RxTimer:%s", currentCameraPosition!!.zoom)
                    var currentCameraPositionZoom: Double?
                    currentCameraPositionZoom = mapboxMap?.S()?.zoom
                    if (currentCameraPositionZoom!! > cameraZoom) {
                        cameraZoom = currentCameraPositionZoom
                    }
                }
            })
            isTimerScheduled = true

        }
    }



    fun createFeatureFromPlace(index: Int, mapAllPlacesVO: MapAllPlacesVO) {
        val featureId = FeaturesVO();

        // Image names are unique per index. For index 2 they are "mapbox_marker_head_img2" and
        // "mapbox_marker_head_imgrecommend2", with layerId "marker-layer2" and filterId
        // "marker-layer2mapbox_marker_head_img2". This index is the position in the unsorted
        // places list.
        featureId.setMapbox_marker_head_img(headImgPrefix + index)
        featureId.setMapbox_marker_img(imgPrefix + index)
        featureId.setMapbox_marker_head_img_pos(headImgPosPrefix + index)
        featureId.setMapbox_marker_head_recommend(headImgPrefix + "recommend" + index)
        featureId.setMapbox_marker_recommend(imgPrefix + "recommend" + index)
        featureId.setMapbox_marker_head_recommend_pos(headImgPosPrefix + "recommend" + index)
        mapAllPlacesVO.getArticle_info()?.let { httpData ->
            httpData.data?.firstOrNull()?.let { dynamicVo ->
                dynamicVo.img_info?.first()?.let { imgInfo ->
                    featureId.setImgUrl(imgInfo.url)
                }
                dynamicVo.author_user_info?.let {
                    featureId.setHeadUrl(it.avatar_url)
                    // isMyself is true only when the author's user_id equals the current session
                    // user id.
                    featureId.isMyself = UserSession.getUserId().equals(it.user_id);

                }
            }

        }

        featureId.setLayerId(markerLayerPrefix + index);
        featureId.setFilterId(markerLayerPrefix + index + featureId.getMapbox_marker_head_img());
        // A missing article_info or total counts as zero photos.
        featureId.setPhotoNum(mapAllPlacesVO.getArticle_info()?.total ?: 0)
        n.a.b.b("photoNum:%s", featureId.getPhotoNum())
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


        // The first headImgLimit entries, in sorted order, get the head view type. With
        // headImgLimit = 3 and five features, indexes 0 to 2 are heads and 3 to 4 are plain
        // images.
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


    fun clearMarkers() {
        markerCoordinates.clear()
        // Bitmaps are detached from each FeaturesVO before the list is cleared.
        features?.forEach { featuresVO ->
            featuresVO.setBitmap(null)
            featuresVO.setHeadBitmap(null)
        }
        features?.clear()
        markerFeatures.clear()
    }

}
