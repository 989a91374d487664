/*
 * Puts place markers on a Mapbox map. Each place record becomes a GeoJSON feature with its own
 * source, symbol layer and generated marker images, and the feature's properties hold a serialized
 * FeaturesVO that later lookups parse back. initMap waits for the map and its style, then
 * reloadMapView builds the features, fits the camera and loads photo and avatar bitmaps on
 * background threads before drawing marker images and adding the layers. Clicks, place id lookups
 * and search highlights switch a layer's icon and recenter the camera. markerCoordinates and
 * latLngs are shared state filled together by buildPlaceFeature, and most methods need the map and
 * style loaded because they use them with !!.
 */
package app.map.marker

import android.Manifest
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.view.View
import androidx.databinding.DataBindingUtil
import d.e.a.annotation.Permissions
import app.databinding.MapboxMarkerHeadImgBinding
import app.databinding.MapboxMarkerHeadImgPosBinding
import app.databinding.MapboxMarkerImgBinding
import app.session.UserSession
import app.util.DelayedRunner
import app.util.DistanceUtil
import app.util.GeoUtil
import app.util.ImageLoader
import app.util.JsonUtils
import app.util.ViewHelper
import com.elveria.sheshu.R
import com.elveria.sheshu.app.AppActivity
import com.elveria.sheshu.http.module.PlaceInfoVO
import com.elveria.sheshu.http.module.map.FeaturesVO
import com.elveria.sheshu.http.module.map.MapAllPlacesVO
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.gson.JsonObject
import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.location.LocationComponentActivationOptions
import com.mapbox.mapboxsdk.location.modes.RenderMode
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.layers.Layer
import com.mapbox.mapboxsdk.style.layers.Property.NONE
import com.mapbox.mapboxsdk.style.layers.Property.VISIBLE
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconAllowOverlap
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconImage
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconOffset
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconOpacity
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.visibility
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ConvertUtils
import timber.log.Timber
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors

/**
 * desc： 地图的标记
 */
class MapboxNewManager(
        val activity: AppActivity<*>) : MapboxMap.OnMapClickListener {
    /**
     * Set in onMapReady; every method that uses it with !! throws until the map is ready.
     */
    private var mapboxMap: MapboxMap? = null
    /**
     * Set only in onStyleLoaded. buildPlaceFeature and reloadMapView use it with !!, so markers
     * can only be built after the style has loaded.
     */
    private var mStyle: Style? = null
    private var selectImgId: String? = null// 当前选中的yimag id
    // 定义了一个接口 MarkerSelectListener，用于处理标记选择和取消选择事件。
    // 在 MapboxNewManager 类中定义可空的 placeSelect 属性
    var placeSelect: MarkerSelectListener? = null
    /**
     * initMap stores the caller's list object itself, not a copy, so resetPlaceList and clearAll
     * empty that same list.
     */
    var mapDatas: ArrayList<MapAllPlacesVO>? = null
    /**
     * onSelect receives a FeaturesVO parsed from the clicked feature's properties in onMapClick.
     */
    interface MarkerSelectListener {
        fun onSelect(featuresVO: FeaturesVO)
        fun onDeselect()
    }
    /**
     * Start at 0.0 and change only when enableLocationComponent finds a last known location; until
     * then moveCameraTo(current position) aims at latitude 0, longitude 0.
     */
    var currentLatitude = 0.0
    var currentLongitude = 0.0
    var cameraZoom = 13.0 // 默认地图的缩放级别

    // 定义了一个 markerCoordinates 变量，用于存储地图上标记的坐标。
    var markerCoordinates: MutableList<Feature> = ArrayList()

    // 定义了一个 latLngs 变量，用于存储经纬度信息，fitCameraToMarkers() 用它调整地图视图
    var latLngs: MutableList<LatLng> = java.util.ArrayList()
    /**
     * For example, if ScreenUtils.getScreenHeight() returns 2000, bottom is 800.0 + 400 = 1200.0. ScreenUtils.getScreenHeight() / 5 is integer
     * division.
     */
    var latLngBoundsPaddingBottom = ScreenUtils.getScreenHeight() * 0.4 + ScreenUtils.getScreenHeight() / 5
    /**
     * Side padding in pixels for newLatLngBounds in fitCameraToMarkers, so edge markers are not
     * drawn against the screen border.
     */
    var latLngBoundsPaddingLeft = 150
    var latLngBoundsPaddingRight = 150
    /**
     * With ScreenUtils.getScreenHeight() returning 2000 this is 400. It is passed as an Int to newLatLngBounds.
     */
    var latLngBoundsPaddingTop = ScreenUtils.getScreenHeight() / 5

    // 动画间隔
    var animateCameraTime = 800

    // 定义了一个 markerAnimatorTime 变量，表示标记动画的时长
    val markerAnimatorTime = 300L
    // 定义了一个 headImgLayerPrefix 变量，表示头像图层的前缀
    private val headImgLayerPrefix = "mapbox_marker_head_img"
    // 定义了一个 markerImgPrefix 变量，表示标记图像图层的前缀
    private val markerImgPrefix = "mapbox_marker_img"
    /**
     * Prefix joined with place_id to name the image that updateHeadImagePosMarker registers.
     */
    private val headImgPosPrefix = "mapbox_marker_head_img_pos"
    /**
     * Joined with place_id to form each marker's layer id and source id. For place_id "42" this
     * gives "marker-layer42" and "marker-source42", so every place gets its own layer and source.
     */
    private var markLayerId = "marker-layer"
    private var markSourceId = "marker-source"
    // 定义了一个 selectedMarkLayerId 变量，表示选中标记的图层ID
    private val selectedMarkLayerId = "selected-marker-layer"

    // 定义了一个 selectedMarkSourceId 变量，表示选中标记的数据源ID
    private val selectedMarkSourceId = "selected-marker-source"


    // 刷新标记的方法
    private fun refreshMarkers() {
        // 调用了 addMarkers 方法来添加标记数据。
        addMarkers(mapDatas)
    }

    // 选择地图上指定的标记的方法
    private fun selectFeatureMarker(feature: Feature?) {
        // A null feature, such as a click that hit no marker layer, changes neither icons nor
        // camera.
        if (feature != null) {
            // Parses a fresh FeaturesVO from the feature's JSON properties. Changing it does not
            // change the stored Feature.
            val markFeature = JsonUtils.fromJson(
                    feature.properties().toString(), FeaturesVO::class.java
            )
            Timber.e("layoutId:" + markFeature.layerId)
            val style = mStyle
            // apply runs even when getLayer returns null, so the null check inside is needed.
            style?.getLayer(markFeature.layerId).apply {
                if (this != null) {
                    // The hit layer switches to the larger head image and fades in over 800 ms
                    // instead of the default markerAnimatorTime.
                    if (this is SymbolLayer) {
                        this.withProperties(
                                iconImage(markFeature.mapbox_marker_head_img)
                        )
                        animateIconLayer(this, 800L)
                    }
                    // Every other marker layer goes back to its small marker image, so at most one
                    // marker shows the head image after a selection.
                    for (f in markerCoordinates) {
                        val mFeature = JsonUtils.fromJson(
                                f.properties().toString(), FeaturesVO::class.java
                        )
                        // Layers are matched by id, so several entries for the same place share a
                        // layer and none of them is reset.
                        if (mFeature.layerId != this.id) {
                            val layerPrex2 =
                                    mStyle?.getLayer(mFeature.layerId)
                            if (layerPrex2 != null) {
                                if (layerPrex2 is SymbolLayer) {
                                    layerPrex2.withProperties(
                                            iconImage(mFeature.mapbox_marker_img)
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // 更新地图中心位置
            val position = CameraPosition.Builder()
                    .target(
                            LatLng(
                                    markFeature.lat, markFeature.lon
                            )
                    ) // Sets the new camera position
                    .zoom(mapboxMap!!.cameraPosition.zoom) // Set the zoom
                    .padding(
                            0.0,
                            latLngBoundsPaddingTop.toDouble(),
                            0.0,
                            latLngBoundsPaddingBottom
                    )
                    .build() // Creates a CameraPosition from the builder
            // Keeps the current zoom and only pans. The top and bottom padding move the effective
            // center, so the marker appears in the upper part of the screen instead of the middle.
            mapboxMap!!.animateCamera(
                    CameraUpdateFactory.newCameraPosition(position), animateCameraTime
            )
        }
    }

    /**
     * 选中之后，图标开始逐渐放大
     *
     * @param iconLayer
     */
    private fun animateIconLayer(iconLayer: SymbolLayer, duration: Long = markerAnimatorTime) {
        // Opacity runs from 0 to 1 over duration milliseconds, and each frame writes the current
        // value into the layer's iconOpacity. Callers in this class pass 800 ms.
        val valueAnimator = ValueAnimator()
        valueAnimator.setObjectValues(0.0f, 1.0f)
        valueAnimator.duration = duration
        valueAnimator.addUpdateListener { animation ->
            iconLayer.setProperties(
                    iconOpacity(
                            animation.animatedValue as Float
                    )
            )
        }
        valueAnimator.start()
    }

    fun release() {
    }

    fun updateMapDatas(mapDatas: List<MapAllPlacesVO>?) {
    }

    /**
     * 更新标记的头像图片
     * featuresVO：标记的特征对象，包含标记的相关信息。
     * style：MapboxMap的Style对象，用于添加和配置地图样式。
     * isSelect：是否选中标记，默认值为false。 这个好像不用
     */
    private fun updateMarkerImages(
            featuresVO: FeaturesVO?, style: Style, isSelect: Boolean = false
    ) {
        // A null feature is skipped. Otherwise both the head image and the small image are redrawn
        // and registered, whatever isSelect is.
        if (featuresVO != null) {
            updateHeadImageMarker(featuresVO, style)
            updateImageMarker(featuresVO, style)
        }
    }

    /**
     * 根据地点数据为每个地点构建标记数据
     */
    private fun addMarkers(list: List<MapAllPlacesVO>?) {
        // Appends to markerCoordinates and latLngs without clearing them, so calling it again on
        // the same list adds duplicate entries. Sources are not duplicated, because
        // buildPlaceFeature checks for them.
        list?.forEach { mapAllPlacesVO ->
            buildPlaceFeature(mapAllPlacesVO)
        }
    }

    /**
     * 为每个地图标记添加样式图层，它会设置标记的样式、动画效果，并将图层添加到地图上
     * style：MapboxMap的Style对象，用于添加和配置地图样式。
     */
    private fun addStyleLayers(style: Style) {
        // Runs after all bitmap loads in prepareMarkerBitmaps have finished, so the small marker
        // images each layer names were registered beforehand.
        markerCoordinates.forEach { ft ->
            val feature = JsonUtils.fromJson(
                    ft.properties().toString(), FeaturesVO::class.java
            )
            // iconAllowOverlap(true) keeps nearby markers from hiding each other, and the -9
            // offset moves the icon up by 9 pixels.
            val s = SymbolLayer(feature.layerId, feature.souceId).withProperties(
                    iconImage(feature.mapbox_marker_img),
                    iconAllowOverlap(true),
                    iconOffset(
                            arrayOf(0f, -9f)
                    )
            )
            // Adds a layer only when none with that id exists yet. This lets the method run again
            // after reloadMapView without adding the same layer twice.
            if ((mStyle == null) || (mStyle != null && mStyle!!.getLayer(feature.layerId) == null)) {
                mStyle?.addLayer(s)
            }
            animateIconLayer(s, 800L)
        }
        // Add the selected marker source and layer
        if (style.getSource(selectedMarkSourceId) == null) {
            style.addSource(GeoJsonSource(selectedMarkSourceId))
        }
        if (style.getLayer(selectedMarkLayerId) == null) {
            val dd = SymbolLayer(selectedMarkLayerId, selectedMarkSourceId).withProperties(
                    iconAllowOverlap(true), iconOffset(
                    arrayOf(0f, -9f)
            )
            )
            style.addLayer(dd)
        }
    }

    // 准备标记的位图图标，异步处理数据
    private fun prepareMarkerBitmaps(style: Style) {
        // Each marker gets its own pooled task. The snapshot in features keeps the latch count
        // equal to the number of tasks, even if markerCoordinates changes while they run.
        val executorService = Executors.newCachedThreadPool()
        val features = ArrayList(markerCoordinates)
        // With no markers the count is 0, so await returns at once and only the selected-marker
        // source and layer are added.
        val cdl = CountDownLatch(features.size)
        features.forEach { ft ->
            Timber.e("feature%s", ft.properties().toString())
            executorService.execute {
                val feature = JsonUtils.fromJson(
                        ft.properties().toString(), FeaturesVO::class.java
                )

                val imgUrl = feature.imgUrl

                // Blank or null URLs go to Glide as they are and are not wrapped in
                // ImageLoader.Url. If the load then fails, the exception is printed and bitmap
                // stays as it was, which the view builders draw as the empty bubble.
                val imgLoadImgUrl: Any? =
                        if (imgUrl.isNullOrBlank()) imgUrl else ImageLoader.Url(
                                imgUrl
                        )

                val headUrl = feature.headUrl
                val headImgLoadImgUrl: Any? =
                        if (headUrl.isNullOrBlank()) headUrl else ImageLoader.Url(
                                headUrl
                        )
                // The photo request uses dontAnimate and the avatar request uses dontTransform.
                // Both use DiskCacheStrategy.ALL, so the same URLs load from cache on later
                // reloads.
                val mfuture =
                        Glide.with(activity).asBitmap().load(imgLoadImgUrl).dontAnimate()
                                .diskCacheStrategy(
                                        DiskCacheStrategy.ALL
                                ).submit()
                val hfuture =
                        Glide.with(activity).asBitmap().load(headImgLoadImgUrl)
                                .dontTransform().diskCacheStrategy(
                                        DiskCacheStrategy.ALL
                                )
                                .submit()
                // Each get blocks this pool thread until its bitmap is ready. The two try blocks
                // are separate, so a failed photo still lets the avatar be set.
                try {
                    feature.bitmap = mfuture.get()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    feature.headBitmap = hfuture.get()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Counted down before the style update is handed off, so the waiting thread can go
                // on while image registration for this marker is still pending.
                cdl.countDown()
                // Registering the marker images is passed to DelayedRunner with zero delay instead
                // of running it on this pool thread.
                DelayedRunner().delay(0, object : DelayedRunner.AnimationCallback {
                    override fun onDelayed(timestamp: Long) {
                        if (mStyle != null) {
                            updateMarkerImages(feature, mStyle!!)
                        }
                    }
                })
            }
        }
        try {
            // Blocks this worker thread until every marker has counted down once. The latch is
            // created for each call with the number of markers copied at its start. Waiting here
            // is only acceptable because reloadMapView runs this method on its own Thread.
            cdl.await()
        } catch (e: Exception) {
        }

        println("它们已经插完啦..............................")
        // The pool is shut down only after every task has counted down, so no queued task is
        // dropped.
        executorService.shutdown()
        // Adding the layers is handed off in the same way and comes after all image work has been
        // queued, so the layers refer to image names that are already scheduled.
        DelayedRunner().delay(0, object : DelayedRunner.AnimationCallback {
            override fun onDelayed(timestamp: Long) {
                addStyleLayers(style)
            }
        })
    }

    /**
     * 启用地图的定位组件，显示用户当前位置
     * cameraMode：是否将相机移动到当前位置
     */
    @Permissions(value = [Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION])
    @SuppressLint("MissingPermission")
    fun enableLocationComponent(cameraMode: Boolean) {
        // Does nothing until the style has loaded, because activation options are built from
        // mStyle.
        if (mStyle != null) {
            val locationComponent = mapboxMap!!.locationComponent
            val locationComponentActivationOptions =
                    LocationComponentActivationOptions.builder(
                            activity, mStyle!!
                    ).build()
            locationComponent.activateLocationComponent(
                    locationComponentActivationOptions
            )
            locationComponent.isLocationComponentEnabled = true
            locationComponent.renderMode = RenderMode.COMPASS

            // When there is no last known location, the previous coordinates are kept, starting at
            // 0.0 and 0.0.
            val location = locationComponent.lastKnownLocation
            if (location != null) {
                currentLatitude = location.latitude
                currentLongitude = location.longitude
            }
            // fitCameraToMarkers passes true only when there are no markers, so the user's
            // position becomes the view.
            if (cameraMode) {
                moveCameraTo(LatLng(currentLatitude, currentLongitude))
            }
        }
    }

    // 初始化地图
    fun initMap(
            mapView: MapView, places: ArrayList<MapAllPlacesVO>?
    ) {
        // Stored before the map is ready, so reloadMapView later finds the places in mapDatas.
        mapDatas = places
        // The calls nest in order: map ready, then style load, then click and move listeners, then
        // reloadMapView. Markers cannot be built earlier, because buildPlaceFeature needs mStyle.
        mapView.getMapAsync(object : OnMapReadyCallback {
            override fun onMapReady(map: MapboxMap) {
                mapboxMap = map
                mapboxMap!!.uiSettings.isCompassEnabled = false
                mapboxMap!!.uiSettings.isAttributionEnabled = false
                mapboxMap!!.setStyle(
                        Style.Builder().fromUri("mapbox://styles/mapbox/streets-zh-v1"),
                        object : Style.OnStyleLoaded {
                            override fun onStyleLoaded(style: Style) {
                                mStyle = style
                                // Registered after the style exists, because onMapClick queries
                                // marker layers in mStyle.
                                mapboxMap!!.addOnMapClickListener(this@MapboxNewManager)
                                map!!.uiSettings.isLogoEnabled = false
                                map.addOnMoveListener(object : MapboxMap.OnMoveListener {
                                    override fun onMoveBegin(detector: MoveGestureDetector) {
                                    }

                                    override fun onMove(detector: MoveGestureDetector) {
                                    }

                                    override fun onMoveEnd(detector: MoveGestureDetector) {
                                        Timber.d("addOnMoveListener%s", "onMoveEnd")
                                    }
                                })
                                reloadMapView()
                            }
                        })
            }
        })
    }

    /**
     * 根据传入的数据重新加载地图视图，刷新标记，并添加样式图层。
     */
    fun reloadMapView() {
        // Features, sources and latLngs are built on the calling thread first. fitCameraToMarkers
        // reads latLngs, so it must come after refreshMarkers.
        refreshMarkers()
        fitCameraToMarkers()// 这个方法将地图视图调整到适应标记的范围
        // The bitmap work goes on a separate thread because prepareMarkerBitmaps blocks on its
        // latch.
        Thread() {
            prepareMarkerBitmaps(mStyle!!) // 这个方法用于准备标记的位图，被加到线程里面
        }.start()
    }

    /**
     * Renders the layout into a bitmap and registers it in the style under mapbox_marker_head_img,
     * the name selectFeatureMarker sets as the icon of a selected layer.
     */
    fun updateHeadImageMarker(featuresVO: FeaturesVO, style: Style) {
        val view = View.inflate(activity, R.layout.mapbox_marker_head_img, null)
        val itemViewBinding = DataBindingUtil.bind<MapboxMarkerHeadImgBinding>(
                view
        )
        // This layout always uses the yellow colors and background. Only the photo, the avatar and
        // the count vary.
        itemViewBinding!!.ivEmptyBudle.visibility = View.GONE
        itemViewBinding.rvBubble.visibility = View.VISIBLE
        ViewHelper.setBackgroundColor(itemViewBinding.tvMsgCount, "#FFCD22")
        ViewHelper.setBackgroundColor(itemViewBinding.viewHeadBg, "#FFCD22")
        itemViewBinding.ivBubbleBg.setImageResource(R.drawable.map_big_yellow_bg)
        // Without a photo bitmap, the bubble and the head block are hidden and the empty bubble is
        // shown.
        if (featuresVO.bitmap != null) {
            itemViewBinding.ivPhoto.setImageBitmap(featuresVO.bitmap)
            itemViewBinding.rvHead.visibility = View.VISIBLE
        } else {
            itemViewBinding.rvBubble.visibility = View.GONE
            itemViewBinding.ivEmptyBudle.visibility = View.VISIBLE
            itemViewBinding.rvHead.visibility = View.GONE
        }
        itemViewBinding.ivHead.setImageBitmap(featuresVO.headBitmap)
        // The count label shows photoNum, which comes from not_found_clue_count, and is hidden
        // when the value is 0.
        if (featuresVO.photoNum != 0) {
            itemViewBinding.tvMsgCount.visibility = View.VISIBLE
            itemViewBinding.tvMsgCount.text = featuresVO.photoNum.toString()
        } else {
            itemViewBinding.tvMsgCount.visibility = View.GONE
        }
        val viewBitmap = ConvertUtils.view2Bitmap(view)
        style.addImage(featuresVO.mapbox_marker_head_img, viewBitmap)
    }
    /**
     * Same drawing steps as updateHeadImageMarker, registered under mapbox_marker_head_img_pos.
     * Colors depend on isMyself: yellow for the signed-in user's own clue, white otherwise.
     */
    fun updateHeadImagePosMarker(featuresVO: FeaturesVO, style: Style) {
        val view = View.inflate(activity, R.layout.mapbox_marker_head_img_pos, null)
        val itemViewBinding = DataBindingUtil.bind<MapboxMarkerHeadImgPosBinding>(
                view
        )
        itemViewBinding!!.rvBubble.visibility = View.VISIBLE
        itemViewBinding!!.clEmpty.visibility = View.GONE
        if(featuresVO.isMyself){
            ViewHelper.setBackgroundColor(itemViewBinding.tvMsgCount, "#FFCD22")
            ViewHelper.setBackgroundColor(itemViewBinding.viewHeadBg, "#FFCD22")
            itemViewBinding.ivBubbleBg.setImageResource(R.drawable.map_big_yellow_bg)
        }else{
            ViewHelper.setBackgroundColor(itemViewBinding.tvMsgCount, "#FFFFFF")
            ViewHelper.setBackgroundColor(itemViewBinding.viewHeadBg, "#FFFFFF")
            itemViewBinding.ivBubbleBg.setImageResource(R.drawable.map_big_bg)
        }
        if (featuresVO.photoNum != 0) {
            itemViewBinding.tvMsgCount.visibility = View.VISIBLE
            itemViewBinding.tvMsgCount.text = featuresVO.photoNum.toString()
        } else {
            itemViewBinding.tvMsgCount.visibility = View.GONE
        }
        if (featuresVO.bitmap != null) {
            itemViewBinding.ivPhoto.setImageBitmap(featuresVO.bitmap)
            itemViewBinding.rvHead.visibility = View.VISIBLE
        } else {
            itemViewBinding.rvBubble.visibility = View.GONE
            itemViewBinding.clEmpty.visibility = View.VISIBLE
        }

        itemViewBinding.ivHead.setImageBitmap(featuresVO.headBitmap)
        // The distance is written to both the filled and the empty layout, so whichever one is
        // visible shows it.
        itemViewBinding.tvDistance.text = featuresVO.distance +"km"
        itemViewBinding.tvEmptyDistance.text = featuresVO.distance +"km"
        // For a null or empty distance the text is still set, but both location rows are made
        // INVISIBLE, so they keep their space in the layout.
        if(featuresVO.distance.isNullOrEmpty()){
            itemViewBinding.rvLoaction.visibility = View.INVISIBLE
            itemViewBinding.rvEmptyLoaction.visibility = View.INVISIBLE
        }
        val viewBitmap = ConvertUtils.view2Bitmap(view)
        style.addImage(featuresVO.mapbox_marker_head_img_pos, viewBitmap)
    }

    //    根据给定的特征对象和样式对象的标记头像图片重新绘制标记 可以用于显示标记
    fun updateImageMarker(featuresVO: FeaturesVO, style: Style) {
        // Unlike the head image, this layout shows no avatar or count, only the photo or the empty
        // bubble, on the small background.
        val view = View.inflate(activity, R.layout.mapbox_marker_img, null)
        val itemViewBinding = DataBindingUtil.bind<MapboxMarkerImgBinding>(
                view
        )
        itemViewBinding!!.rvBubble.visibility = View.VISIBLE
        itemViewBinding.ivEmptyBudle.visibility = View.GONE
        if (featuresVO.bitmap != null) {
            itemViewBinding.ivPhoto.setImageBitmap(featuresVO.bitmap)
        } else {
            itemViewBinding.rvBubble.visibility = View.GONE
            itemViewBinding.ivEmptyBudle.visibility = View.VISIBLE
        }
        itemViewBinding.ivBubbleBg.setImageResource(R.drawable.map_small_bg)
        val viewBitmap = ConvertUtils.view2Bitmap(view)
        style.addImage(featuresVO.mapbox_marker_img, viewBitmap)
    }

    /**
     * 重新加载所有数据，清除所有数据，并重新加载地图视图。
     * @param places 新的地图数据
     */
    fun resetPlaceList(places: ArrayList<MapAllPlacesVO>?) {
            // Removes each marker's layer before its source, because a source that a layer still
            // uses cannot be removed. Images added to the style stay in place.
            for (s in markerCoordinates) {
                val vo = JsonUtils.fromJson(s.properties().toString(), FeaturesVO::class.java)
                mStyle?.removeLayer(vo.layerId)
                mStyle?.removeSource(vo.souceId)
            }

            // The lists are cleared before reloadMapView, so it rebuilds markers only from the new
            // places.
            markerCoordinates.clear()
            latLngs.clear()
            // If places is the same list object as mapDatas, clear empties it before addAll and no
            // markers are built. If mapDatas is null, the new places are not stored at all.
            mapDatas?.clear()
            places?.apply {
                mapDatas?.addAll(this)
            }
            reloadMapView()
    }

    /**
     * 通过 placeId 移除图层
     * @param placeId 地图ID
     */
    fun removeLayerByPlaceId(placeId: String) {
        // When several entries share the place id, the last match is used. Only the layer is
        // removed; the source and the entries in markerCoordinates and latLngs stay.
        var layoutId: String? = null
        for (s in markerCoordinates) {
            val feature = JsonUtils.fromJson(s.properties().toString(), FeaturesVO::class.java)
            if (feature.place_id == placeId) {
                layoutId = feature.layerId
            }
        }
        if (layoutId != null) {
            mStyle?.removeLayer(
                    layoutId
            )
        }
    }

    /**
     * 通过 placeId 选中标记
     */
    fun selectMarkerByPlaceId(placeId: String?) {
        // The first feature with this place_id is selected and the loop stops. A null placeId
        // matches only features whose place_id is null.
        for (s in markerCoordinates) {
            val feature = JsonUtils.fromJson(s.properties().toString(), FeaturesVO::class.java)
            if (feature.place_id == placeId) {
                selectFeatureMarker(s)
                return
            }
        }
    }

    // 当地图的某个位置被点击时，选中被点击的标记并通知 placeSelect。
    override fun onMapClick(point: LatLng): Boolean {
        // Before the style loads, clicks do nothing but are still consumed, because the method
        // returns true.
        if (mStyle != null) {
            val projection = mapboxMap!!.projection
            // Marker layers are queried at the click's screen position. Map coordinates cannot be
            // used, because hit testing works on rendered icons.
            val screenLoc = projection.toScreenLocation(point)
            var feas: MutableList<Feature>? = null
            // Queries one layer at a time and stops at the first layer with a hit. If none is hit,
            // feas holds the last, empty result, and with no markers at all it stays null.
            for (s in markerCoordinates) {
                val vo = JsonUtils.fromJson(s.properties().toString(), FeaturesVO::class.java)
                feas = mapboxMap!!.queryRenderedFeatures(
                        screenLoc, vo.layerId
                )
                if (feas != null && feas.isNotEmpty()) { // 终止循环
                    break
                }
            }
            // Selection happens before the listener is called, so the icon and camera have already
            // changed when onSelect runs.
            selectFeatureMarker(feas?.firstOrNull())

            // 如果 placeSelect 不为空，则调用其 onSelect 方法
            if (feas != null) {
                val selected = feas.firstOrNull()
                if (selected != null) {
                    placeSelect?.onSelect(
                            JsonUtils.fromJson(
                                    selected.properties()
                                            .toString(), FeaturesVO::class.java
                            )
                    )
                }
            }
        }
        // true tells the map the click was handled, so other click listeners do not get it.
        return true
    }

    /**
     *  adds a new marker to the map.
     */
    fun addAndLoadMarker(placeInfo: MapAllPlacesVO) {
        // Builds and stores the feature at once, which also adds its source and latLng, but the
        // camera is not fitted again.
        buildPlaceFeature(placeInfo)
        // Returns the first entry with this place_id. If the place was already present, that is
        // the earlier entry, which shares the same ids.
        val featureVosTo: FeaturesVO? = findFeatureByPlaceId(placeInfo.place_id)
        if(featureVosTo!=null){
            // A separate latch of 1 is used for this one marker. The outer Thread
            // exists only to wait on it, so the caller never blocks.
            val cdlLazy = lazy { CountDownLatch(1) }
            val executorService = Executors.newCachedThreadPool()
            Thread(){
                executorService.execute {
                    // featureVosTo is a parsed copy, so the bitmaps set on it are used only to
                    // draw the images and are not stored in markerCoordinates.
                    val feature = featureVosTo

                    val imgUrl = feature.imgUrl
                    val imgLoadImgUrl: Any? =
                            if (imgUrl.isNullOrBlank()) imgUrl else ImageLoader.Url(
                                    imgUrl
                            )

                    val headUrl = feature.headUrl
                    val headImgLoadImgUrl: Any? =
                            if (headUrl.isNullOrBlank()) headUrl else ImageLoader.Url(
                                    headUrl
                            )
                    // Same loading rules as prepareMarkerBitmaps: blank URLs are passed to Glide
                    // as they are, and each failed get leaves its bitmap unset.
                    val imgSubmitL =
                            Glide.with(activity).asBitmap().load(imgLoadImgUrl).dontAnimate()
                                    .diskCacheStrategy(
                                            DiskCacheStrategy.ALL
                                    ).submit()
                    val headImgSubmitL =
                            Glide.with(activity).asBitmap().load(headImgLoadImgUrl)
                                    .dontTransform().diskCacheStrategy(
                                            DiskCacheStrategy.ALL
                                    )
                                    .submit()
                    try {
                        feature.bitmap = imgSubmitL.get()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    try {
                        feature.headBitmap = headImgSubmitL.get()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    cdlLazy.value.countDown()
                    Timber.d("transferToBitmap: end:%s", feature.layerId)
                    DelayedRunner().delay(0, object : DelayedRunner.AnimationCallback {
                        override fun onDelayed(timestamp: Long) {
                            if (mStyle != null) {
                                updateMarkerImages(feature, mStyle!!)
                            }
                        }
                    })
                }
                try {
                    cdlLazy.value.await()
                } catch (e: Exception) {
                }

                // Runs after the single count-down, so the pool's only task has finished.
                executorService.shutdown()
                DelayedRunner().delay(0, object : DelayedRunner.AnimationCallback {
                    override fun onDelayed(timestamp: Long) {

                        // The layer is built only after the bitmaps are loaded and the image
                        // update has been handed off, so its small marker image name is already
                        // scheduled.
                        val s = SymbolLayer(featureVosTo.layerId, featureVosTo.souceId).withProperties(
                                iconImage(featureVosTo.mapbox_marker_img),
                                iconAllowOverlap(true),
                                iconOffset(
                                        arrayOf(0f, -9f)
                                )
                        )
                        // Skipped when a layer with this id exists, for example when the place was
                        // already on the map.
                        if ((mStyle == null) || (mStyle != null && mStyle!!.getLayer(featureVosTo.layerId) == null)) {
                            mStyle?.addLayer(s)
                        }
                        animateIconLayer(s, 800L)
                    }
                })
            }.start()
        }
    }

    /**
     * 设置标记的可见性。它会遍历 markerCoordinates 列表，隐藏与 placeId 匹配的图层
     */
    fun setMarkerVisibility(
            placeId: String, visible: Boolean
    ) {
        // Changes every entry with this place id, because the loop does not stop at the first
        // match.
        var layers: Layer?
        for (s in markerCoordinates) {
            val vo = JsonUtils.fromJson(s.properties().toString(), FeaturesVO::class.java)
            if (vo.place_id == placeId) {
                val layerId = vo.layerId
                layers =  mStyle?.getLayer(layerId!!)
                // Layers that are missing or are not SymbolLayer are skipped. VISIBLE shows the
                // layer and NONE hides it without removing it.
                if (layers is SymbolLayer) {
                    layers.apply {
                       this.let {
                        this. withProperties(
                                visibility(
                                        if (visible) VISIBLE else NONE
                                ))
                    }
                }
                }
            }
        }
    }

    /**
     * 根据地图中所有标记的地理位置数据（经纬度），自动调整地图视图（相机位置和缩放级别）
     * 使所有标记都能在可视范围内显示
     */
    fun fitCameraToMarkers() {
        // Two or more points: the camera fits their bounds with the side, top and bottom padding.
        // With a screen height of 2000 that is 150, 400, 150 and 1200 pixels.
        if (latLngs.size > 1) {
            // Location is turned on without moving the camera, so the user's position shows but
            // the marker framing wins.
            enableLocationComponent(false)
            val latLngBounds = LatLngBounds.Builder().includes(
                    latLngs
            ).build()
            mapboxMap!!.animateCamera(
                    CameraUpdateFactory.newLatLngBounds(
                            latLngBounds,
                            latLngBoundsPaddingLeft,
                            latLngBoundsPaddingTop,
                            latLngBoundsPaddingRight,
                            latLngBoundsPaddingBottom.toInt()
                    ), animateCameraTime
            )
        }
        // One point cannot form bounds, so the camera centers on it at zoom 12. With a screen
        // height of 2000 the padding is 500 on top and 1000 + 500 = 1500 at the bottom.
        if (latLngs.size == 1) {
            enableLocationComponent(false)
            val position = CameraPosition.Builder()
                    //设置地图显示中心
                    .target(latLngs[0])
                    //设置地图显示放大比例
                    .zoom(12.0)
                    //设置地图显示偏移量
                    .padding(
                            0.0,
                            (ScreenUtils.getScreenHeight() / 4).toDouble(),
                            0.0,
                            (ScreenUtils.getScreenHeight() / 2 + ScreenUtils.getScreenHeight() / 4).toDouble()

                    ) // Creates a CameraPosition from the builder
                    .build()
            mapboxMap!!.animateCamera(
                    CameraUpdateFactory.newCameraPosition(
                            position
                    ), animateCameraTime
            )
        }
        // With no markers, the camera moves to the user's location instead.
        if (latLngs.size == 0) {
            enableLocationComponent(true)
        }
    }

    /**
     * Needs mStyle to be loaded, because it adds the source through mStyle!!. Each call appends
     * one Feature and one LatLng, keeping markerCoordinates and latLngs the same length.
     */
    fun buildPlaceFeature(mapAllPlacesVO: MapAllPlacesVO) {
        val feature = FeaturesVO()
        // Image names are the prefix plus place_id. For place_id "42" these are
        // "mapbox_marker_head_img42", "mapbox_marker_img42" and "mapbox_marker_head_img_pos42".
        feature.mapbox_marker_head_img =
                headImgLayerPrefix + mapAllPlacesVO.place_id
        feature.mapbox_marker_img =
                markerImgPrefix + mapAllPlacesVO.place_id
        feature.mapbox_marker_head_img_pos =
                headImgPosPrefix + mapAllPlacesVO.place_id

        feature.mapbox_marker_head_recommend =
                headImgLayerPrefix + "recommend" + mapAllPlacesVO.place_id
        feature.mapbox_marker_recommend =
                markerImgPrefix + "recommend" + mapAllPlacesVO.place_id
        feature.mapbox_marker_head_recommend_pos =
                headImgPosPrefix + "recommend" + mapAllPlacesVO.place_id
        // Only the first clue entry is used: its first image becomes the photo URL, and its
        // author's avatar becomes the head URL.
        val lac =  mapAllPlacesVO.clue_info?.data?.firstOrNull()
        if (lac != null) {
            lac.img_info?.firstOrNull()?.let {
                feature.imgUrl = it.url
            }
            lac.author_user_info?.let {
                feature.headUrl = it.avatar_url
                // isMyself is true when the author is the signed-in user, which picks the yellow
                // or white colors in updateHeadImagePosMarker.
                feature.isMyself = UserSession.getUserId() == it.user_id
            }
        }
        feature.souceId = markSourceId + mapAllPlacesVO.place_id
        feature.layerId = markLayerId + mapAllPlacesVO.place_id
        // filterId is the layer id followed by the head image name, for example
        // "marker-layer42mapbox_marker_head_img42".
        feature.filterId = feature.layerId + feature.mapbox_marker_head_img
        // 线索数量
        feature.photoNum = mapAllPlacesVO.clue_info?.not_found_clue_count ?: 0
        // Without place_info, lat, lon and distance keep whatever FeaturesVO starts with.
        mapAllPlacesVO.place_info?.let {
            feature.lat =
                    GeoUtil.convertLatitude(
                            it.latitude.toDouble(), it.longitude.toDouble()
                    )
            feature.lon =
                    GeoUtil.convertLongitude(
                            it.latitude.toDouble(), it.longitude.toDouble()
                    )
            feature.distance =
                    DistanceUtil.getDistance(it.latitude, it.longitude)
        }
        feature.place_id = mapAllPlacesVO.place_id
        feature.map_id = mapAllPlacesVO.map_id
        feature.is_recommend = mapAllPlacesVO.isIs_recommend
        // The FeaturesVO is turned into a JsonObject to become the feature's properties. Every
        // lookup in this class parses these properties back.
        val jsonObject = JsonUtils.fromJson(
                JsonUtils.toJson(feature), JsonObject::class.java
        )
        // GeoJSON points are built longitude first. The LatLng added below is latitude first.
        val feature1 = Feature.fromGeometry(
                Point.fromLngLat(feature.lon, feature.lat), jsonObject
        )
        markerCoordinates.add(feature1)
        mStyle!!.apply {
            // Adds the source only once per source id. The Feature is appended to
            // markerCoordinates whether or not the source already existed.
            if (this.getSource(feature.souceId) == null) {
                this.addSource(GeoJsonSource(feature.souceId, feature1))
            }
        }
        latLngs.add(LatLng(feature.lat, feature.lon))
    }

    // 移动相机到指定的经纬度位置
    fun moveCameraTo(location: LatLng) {
        // Uses the cameraZoom field, 13.0 unless changed, and the same padding as selection, so
        // the target sits in the upper part of the screen.
        val position = CameraPosition.Builder().target(location).zoom(cameraZoom).padding(
                0.0, latLngBoundsPaddingTop.toDouble(), 0.0, latLngBoundsPaddingBottom
        ).build()
        mapboxMap!!.animateCamera(
                CameraUpdateFactory.newCameraPosition(position), animateCameraTime
        )
    }

    /**
     * 高亮显示搜索到的mapId
     */
    fun highlightSelectedMarker(it: PlaceInfoVO?) {
        // A null argument does nothing. Only the first matching marker changes: it gets the small
        // marker image again and fades in over 800 ms.
        if (it != null) {
            for (s in markerCoordinates) {
                val vo = JsonUtils.fromJson(s.properties().toString(), FeaturesVO::class.java)
                if (vo.place_id == it.place_id) {
                    mStyle?.getLayer(vo.layerId).apply {
                        if (this is SymbolLayer) {
                            this.withProperties(
                                    iconImage(vo.mapbox_marker_img)
                            )
                            animateIconLayer(this, 800L)
                        }
                    }

                    break
                }
            }
        }
    }

    /**
     * 恢复与 id 匹配的标记的默认图标
     */
    fun restoreMarkerIcon(id: String) {
        // Every entry with this id gets the small marker image again, without animation.
        for (s in markerCoordinates) {
            val feature = JsonUtils.fromJson(s.properties().toString(), FeaturesVO::class.java)
            if (feature.place_id == id) {
                val layerId = feature.layerId
                mStyle?.getLayer(layerId!!).apply {
                    if (this is SymbolLayer) {
                        this.withProperties(iconImage(feature.mapbox_marker_img))
                    }
                }
            }
        }
    }

    // 清除所有数据
    fun clearAll() {
        // Only the lists are cleared. Layers, sources and images stay in the style, and methods
        // that loop over markerCoordinates no longer find them.
        latLngs.clear()
        mapDatas?.clear()
        markerCoordinates.clear()
    }

    /**
     * Parses each feature's properties in order and returns the first whose place_id matches, as a
     * new object. Returns null when none matches.
     */
    fun findFeatureByPlaceId(placeId: String): FeaturesVO? {
        markerCoordinates.forEach { feature ->
            val fe = JsonUtils.fromJson(
                    feature.properties().toString(), FeaturesVO::class.java
            )
            if (fe.place_id == placeId) {
                return fe
            }
        }
        return null
    }

    companion object {
        /**
         * The body of [enableLocationComponent] as the woven permission aspect runs it (see
         * ShareCommand, the aspect's closure).
         */
        @JvmStatic
        fun applyLocationComponent(manager: MapboxNewManager, cameraMode: Boolean, joinPoint: org.aspectj.lang.JoinPoint?) {
            manager.enableLocationComponent(cameraMode)
        }
    }
}
