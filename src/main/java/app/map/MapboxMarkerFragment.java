/*
 * Builds a Mapbox map screen that places one photo marker per image URL at a random spot near a
 * fixed centre, then lets the user select a marker and enlarges markers as the camera zooms in.
 * Once the style loads, onMapReady builds the FeaturesVO list and the GeoJSON features. An RxJava
 * stream fetches each photo with Glide and turns it into three icon bitmaps. When all photos have
 * arrived, addMarkers creates one filtered SymbolLayer per feature and attaches the click and
 * camera listeners. After that, camera-idle events rebuild those layers with large or small icons,
 * and onMapClick swaps the clicked marker into a separate selected layer.
 */
package app.map;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.transition.Transition;
import com.elveria.sheshu.R;
import com.mapbox.android.gestures.MoveGestureDetector;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.elveria.sheshu.http.module.map.FeaturesVO;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.Mapbox;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.geometry.LatLngBoundsZoom;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;

import app.home.article.BaseBindingFragment;
import app.databinding.FragmentMapBinding;
import app.util.GeoUtil;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.mapbox.android.gestures.StandardScaleGestureDetector;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;
import com.mapbox.mapboxsdk.style.expressions.Expression;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.PropertyValue;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * The fragment is the map's click listener, but it is only registered in addMarkers, so onMapClick
 * never runs before the marker layers exist.
 */
public class MapboxMarkerFragment extends BaseBindingFragment<FragmentMapBinding> implements MapboxMap.OnMapClickListener {
    /**
     * These three are prefixes: marker i gets three image ids by appending its index, such as
     * "my-marker-image3", "my-marker2-image3" and "my-marker3-image3". Each id names a different
     * bitmap that is registered in the style.
     */
    private final String markerImageId = "my-marker-image";
    private final String markerImage2Id = "my-marker2-image";
    private final String markerImage3Id = "my-marker3-image";
    /**
     * Each marker's layer id is this prefix plus the marker index. Camera idle finds the layers to
     * rebuild by checking this prefix.
     */
    private final String markerLayerId = "marker-layer";
    private final String markerSourceId = "marker-source";
    /**
     * A single extra source and layer show only the clicked marker, drawn with its third image.
     */
    private final String selectedMarkerLayerId = "selected-marker-layer";
    private final String selectedMarkerSourceId = "selected-marker-source";
    /**
     * Features are kept in the sorted order of markers. That order decides which features start
     * with the large icon and which get it first after a zoom.
     */
    public List<Feature> features = new ArrayList<>();
    /**
     * Markers are scattered within half a degree south and west of this point before GeoUtil
     * converts them.
     */
    public double centerLat = 22.36324;
    public double centerLng = 113.598389;
    /**
     * Set in onMapReady. addMarkers, initListener and onMapClick all run after that, so they can
     * use it without a null check.
     */
    private MapboxMap mapboxMap;
    private ValueAnimator animator;
    private ValueAnimator scaleAnimator;
    private boolean animating = false;
    public List<String> imageUrls = new ArrayList<>();
    /**
     * Holds one position per feature in the same order. It is only used to fit the first camera
     * view around all markers.
     */
    public List<LatLng> latLngs = new ArrayList<>();
    public List<FeaturesVO> markers = new ArrayList();
    /**
     * Holds the imgId3 of the last clicked feature. Camera idle skips rebuilding the layer of the
     * feature with this image, so the selected marker stays hidden in its own layer.
     */
    private String selectedImageId;
    /**
     * Holds the layer id of the last clicked marker. That layer is hidden while selected and is
     * kept out of the layer removal on camera idle.
     */
    private String selectedLayerId;

    /**
     * Runs once, after every photo bitmap has been registered as an image. Every layer it adds
     * names an image id, so the images must exist before the icons can render.
     */
    private void addMarkers(Style style) {
        // One source holds all features. Each per-marker layer below narrows it to a single
        // feature with a filter, so each marker can have its own icon and can be hidden by itself.
        GeoJsonSource source = new GeoJsonSource(markerSourceId, FeatureCollection.fromFeatures(features));
        style.addSource(source);

        for (int i = 0; i < features.size(); i++) {
            String imgId = features.get(i).getStringProperty("imgId");
            String imgId2 = features.get(i).getStringProperty("imgId2");
            // "size" was added as an int, so it reads back as an Integer. A value of 1 picks the
            // large imgId icon and 0 picks the small imgId2 icon; in the first build the first
            // five features get 1.
            int size = (Integer) features.get(i).getNumberProperty("size");
            String layerId = features.get(i).getStringProperty("layerId");

            Timber.d("addMarkers2:%s iconImage imgId:%s imgId2%s",
                    size, imgId, imgId2);
            PropertyValue<String> iconImage;
            if (size > 0) {
                iconImage = PropertyFactory.iconImage(imgId);
            } else {
                iconImage = PropertyFactory.iconImage(imgId2);
            }
            // Add the SymbolLayer icon image to the map style
            SymbolLayer layer = new SymbolLayer(layerId, markerSourceId).
                    withProperties(iconImage,
                            PropertyFactory.iconAllowOverlap(true),
                            PropertyFactory.iconOffset(new Float[]{0f, -9f}));

            // The filterId holds the marker index, so it is unique even when two markers share the
            // same image URL. For example, marker 2's layer "marker-layer2" shows only the feature
            // whose filterId starts with "marker-layer2".
            final String filterId = features.get(i).getStringProperty("filterId");

            layer.setFilter(Expression.eq(Expression.get("filterId"),
                    Expression.literal(filterId)
            ));

            // Layers added later draw above earlier ones, so later features in the sorted list
            // overlap earlier ones.
            style.addLayer(layer);
        }

        // Add the selected marker source and layer
        style.addSource(new GeoJsonSource(selectedMarkerSourceId));

        // Starts with an empty source and no icon. onMapClick fills the source and replaces this
        // layer with one that names the clicked marker's third image.
        style.addLayer(new SymbolLayer(selectedMarkerLayerId, selectedMarkerSourceId).
                withProperties(PropertyFactory.iconAllowOverlap(true),
                        PropertyFactory.iconOffset(new Float[]{0f, -9f})));


        // The bounds cover every marker position. The Mapbox builder needs at least two points,
        // which the long URL list provides.
        LatLngBounds latLngBounds = new LatLngBounds.Builder()
                .includes(latLngs)
                .build();

        // The 100 px padding keeps edge markers from touching the screen border.
        mapboxMap.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 100));

        // Listeners are attached only here, so click and camera-idle handling never touch marker
        // layers before they exist.
        mapboxMap.addOnMapClickListener(this);
        initListener();

    }

    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Mapbox must be set up with the access token before a MapView is inflated. onCreate runs
        // before the fragment's view is created.
        Mapbox.getInstance(getHostContext(), getString(R.string.mapbox_access_token));
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        // The binding exposes mapView from this layout. Every lifecycle forward below depends on
        // it.
        return R.layout.mapbox_act;
    }

    @Override
    public void initView() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // MapView needs each lifecycle callback forwarded. It is destroyed together with the
        // fragment's view, not the fragment itself.
        binding.mapView.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        binding.mapView.onLowMemory();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.mapView.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        binding.mapView.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        binding.mapView.onStop();
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // MapView.onCreate must run before getMapAsync, and it receives the same saved state so
        // the map can restore itself.
        binding.mapView.onCreate(savedInstanceState);
        binding.mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(@NonNull MapboxMap mapboxMap) {
                MapboxMarkerFragment.this.mapboxMap = mapboxMap;
                // Marker setup waits for this callback, because images, sources and layers can
                // only be added to a loaded Style.
                mapboxMap.setStyle(new Style.Builder().fromUri("mapbox://styles/mapbox/streets-zh-v1"),
                        new Style.OnStyleLoaded() {
                            @Override
                            public void onStyleLoaded(@NonNull Style style) {
                                ConvertUtils.view2Bitmap(View.inflate(getHostContext()
                                        , R.layout.mapbox_marker, null));
                                ConvertUtils.view2Bitmap(View.inflate(getHostContext()
                                        , R.layout.mapbox_marker2, null));

                                // Each URL becomes one marker, and duplicate URLs still give
                                // separate markers. The list is only filled here, once per style
                                // load.
                                imageUrls.add("https://cdn.example/articles/image/wechat/789f5b61955777f9/1624876733054.jpg");
                                imageUrls.add("https://cdn.example/articles/image/wechat/789f5b61955777f9/1624876734209.jpg");
                                imageUrls.add("https://cdn.example/articles/image/wechat/789f5b61955777f9/1624876734639.jpg");

                                imageUrls.add("https://cdn.example/articles/image/android/c138a327a2894c58/1624932499801.jpeg");
                                imageUrls.add("https://cdn.example/articles/image/android/c138a327a2894c58/1624932501116.jpeg");
                                imageUrls.add("https://cdn.example/articles/image/android/c138a327a2894c58/1624932502038.jpeg");
                                imageUrls.add("https://cdn.example/articles/image/wechat/de696bdafe25f54d/1624955104883.jpg");
                                imageUrls.add("https://cdn.example/articles/image/android/c138a327a2894c58/1624932499801.jpeg");
                                imageUrls.add("https://cdn.example/articles/image/wechat/789f5b61955777f9/1624876733054.jpg");
                                imageUrls.add("https://cdn.example/articles/image/wechat/de696bdafe25f54d/1624955104286.jpg");
                                imageUrls.add("https://cdn.example/articles/image/wechat/de696bdafe25f54d/1624955105830.jpg");
                                imageUrls.add("https://cdn.example/articles/image/android/c138a327a2894c58/1624932499801.jpeg");
                                imageUrls.add("https://files.example/articles/image/wechat/1c36197ad3279036/anvas/16220800203810.png");
                                imageUrls.add("https://cdn.example/articles/image/android/c138a327a2894c58/1624932502038.jpeg");
                                imageUrls.add("https://cdn.example/articles/image/wechat/789f5b61955777f9/1624876734639.jpg");
                                imageUrls.add("https://cdn.example/articles/image/ios/1c36197ad3279036/1624955637454.jpg");
                                imageUrls.add("https://cdn.example/articles/image/wechat/789f5b61955777f9/1624876733054.jpg");
                                imageUrls.add("https://cdn.example/articles/image/wechat/789f5b61955777f9/1624876734209.jpg");
                                imageUrls.add("https://cdn.example/articles/image/wechat/789f5b61955777f9/1624876734639.jpg");

                                imageUrls.add("https://cdn.example/articles/image/wechat/789f5b61955777f9/1624876733054.jpg");
                                imageUrls.add("https://cdn.example/articles/image/wechat/789f5b61955777f9/1624876734209.jpg");
                                imageUrls.add("https://cdn.example/articles/image/wechat/789f5b61955777f9/1624876734639.jpg");


                                // Each marker gets two independent random offsets in [0, 0.5)
                                // degrees. For example, a draw of 0.2 gives temLat = 22.36324 -
                                // 0.1 = 22.26324.
                                Random rand = new Random();
                                for (int i = 0; i < imageUrls.size(); i++) {

                                    double temLat = centerLat - rand.nextDouble() * 0.5;
                                    double temlon = centerLng - rand.nextDouble() * 0.5;

                                    FeaturesVO model = new FeaturesVO();
                                    // Marker 0 gets ids "my-marker-image0", "my-marker2-image0",
                                    // "my-marker3-image0" and layer "marker-layer0". The onNext
                                    // handler below registers bitmaps under these same ids.
                                    model.setMapbox_marker_head_img(markerImageId + i);
                                    model.setMapbox_marker_img(markerImage2Id + i);
                                    model.setMapbox_marker_head_img_pos(markerImage3Id + i);
                                    model.setImgUrl(imageUrls.get(i));
                                    model.setLayerId(markerLayerId + i);
                                    model.setChange(false);

                                    // The filter matches on the layer id plus the URL, which ties
                                    // each layer to exactly one feature.
                                    final String filterId = markerLayerId + i + imageUrls.get(i);
                                    model.setFilterId(filterId);

                                    // photoNum is a random value from 0 to 99. It is logged and
                                    // copied into the feature but not read again here.
                                    int photoNum = rand.nextInt(100);
                                    Timber.i("photoNum :%s", photoNum);
                                    model.setPhotoNum(photoNum);

                                    // The random pair goes through GeoUtil, and the stored lat/lon
                                    // is the only position used from here on.
                                    model.setLat(GeoUtil.toLat(temLat, temlon));
                                    model.setLon(GeoUtil.toLon(temLat, temlon));
                                    markers.add(model);

                                }

                                // Sorting uses FeaturesVO's natural order. It must happen before
                                // the features are built, because list position sets the starting
                                // icon size.
                                Collections.sort(markers);
                                for (int i = 0; i < markers.size(); i++) {
                                    Feature feature = Feature.fromGeometry(
                                            Point.fromLngLat(markers.get(i).getLon(), markers.get(i).getLat())
                                    );
                                    // Three image ids go on each feature: imgId for the large
                                    // icon, imgId2 for the small one and imgId3 for the selected
                                    // one.
                                    feature.addStringProperty("imgId", String.valueOf(markers.get(i).getMapbox_marker_head_img()));
                                    feature.addStringProperty("imgId2", String.valueOf(markers.get(i).getMapbox_marker_img()));
                                    feature.addStringProperty("imgId3", String.valueOf(markers.get(i).getMapbox_marker_head_img_pos()));
                                    feature.addStringProperty("imgUrl", markers.get(i).getImgUrl());

                                    feature.addStringProperty("filterId", markers.get(i).getFilterId());
                                    // The first five sorted features start large (size 1), and the
                                    // rest start small (size 0).
                                    if (i < 5) {
                                        feature.addNumberProperty("size", 1);
                                    } else {
                                        feature.addNumberProperty("size", 0);
                                    }
                                    Timber.e("photoNum :%s", markers.get(i).getPhotoNum());
                                    feature.addNumberProperty("photoNum", markers.get(i).getPhotoNum());
                                    feature.addStringProperty("layerId", markers.get(i).getLayerId());
                                    feature.addBooleanProperty("isChange", markers.get(i).isChange());

                                    // Lat and lon are stored as strings. Camera idle and
                                    // onMapClick parse them back with Double.parseDouble.
                                    feature.addStringProperty("lat", markers.get(i).getLat() + "");
                                    feature.addStringProperty("lon", markers.get(i).getLon() + "");

                                    features.add(feature);

                                    // Adds this feature's position to latLngs, in feature order.
                                    latLngs.add(new LatLng(markers.get(i).getLat(), markers.get(i).getLon()));
                                }

                                // The stream emits one FeaturesVO each time a photo bitmap becomes
                                // ready. It never calls onComplete, so it stays open after the
                                // last photo.
                                Observable.create(new ObservableOnSubscribe<FeaturesVO>() {
                                    @Override
                                    public void subscribe(@NotNull ObservableEmitter<FeaturesVO> emitter) throws Exception {

                                        for (int i = 0; i < markers.size(); i++) {
                                            FeaturesVO featuresVO = markers.get(i);
                                            // Each marker starts its own Glide load. Results can
                                            // arrive in any order, and a load that fails never
                                            // reaches onNext.
                                            Glide.with(getHostContext()).asBitmap().load(featuresVO.getImgUrl()).into(new SimpleTarget<Bitmap>() {
                                                @Override
                                                public void onResourceReady(@NonNull @NotNull Bitmap resource
                                                        , @Nullable @org.jetbrains.annotations.Nullable Transition<? super Bitmap> transition) {
                                                    // The bitmap is stored on the model before emitting,
                                                    // so onNext reads it from the model instead of from
                                                    // the callback.
                                                    featuresVO.setBitmap(resource); emitter.onNext(featuresVO);
                                                }
                                            });

                                        }
                                    }
                                }).subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Observer<FeaturesVO>() {
                                            // Counts how many bitmaps have arrived so far, not the
                                            // position of any marker.
                                            private int index;

                                            @Override
                                            public void onSubscribe(@NotNull Disposable disposable) {

                                            }

                                            @Override
                                            public void onNext(@NotNull FeaturesVO featuresVO) {
                                                // The same photo is drawn into three layouts. Each
                                                // is turned into a bitmap and registered under that
                                                // marker's head, marker or position image id.
                                                View marker = View.inflate(getHostContext()
                                                        , R.layout.mapbox_marker, null);
                                                ImageView imageView = marker.findViewById(R.id.iv_icon);
                                                imageView.setImageBitmap(featuresVO.getBitmap());
                                                Bitmap markerBitmap = ConvertUtils.view2Bitmap(marker);
                                                style.addImage(featuresVO.getMapbox_marker_head_img(), markerBitmap);

                                                View marker2 = View.inflate(getHostContext()
                                                        , R.layout.mapbox_marker2, null);
                                                ImageView imageView2 = marker2.findViewById(R.id.iv_icon);
                                                imageView2.setImageBitmap(featuresVO.getBitmap());
                                                Bitmap markerBitmap2 = ConvertUtils.view2Bitmap(marker2);
                                                style.addImage(featuresVO.getMapbox_marker_img(), markerBitmap2);

                                                View marker3 = View.inflate(getHostContext()
                                                        , R.layout.mapbox_marker3, null);
                                                ImageView imageView3 = marker3.findViewById(R.id.iv_icon);
                                                imageView3.setImageBitmap(featuresVO.getBitmap());
                                                Bitmap markerBitmap3 = ConvertUtils.view2Bitmap(marker3);
                                                style.addImage(featuresVO.getMapbox_marker_head_img_pos(), markerBitmap3);

                                                // Markers are added once the images of the last one are registered
                                                if (index == markers.size() - 1) {
                                                    // The check runs before the increment, so addMarkers
                                                    // runs exactly once, on the markers.size()th
                                                    // arrival. With 22 markers that is the onNext where
                                                    // index is 21. If any photo never arrives, no marker
                                                    // layers are created.
                                                    addMarkers(style);
                                                }
                                                index += 1;
                                            }

                                            @Override
                                            public void onError(@NotNull Throwable e) {

                                            }

                                            @Override
                                            public void onComplete() {

                                            }
                                        });
                            }
                        });
            }


        });

        // These two MapView listeners only write log lines.
        binding.mapView.addOnCameraIsChangingListener(new MapView.OnCameraIsChangingListener() {
            @Override
            public void onCameraIsChanging() {
                Timber.d("Listener:%s", "onCameraIsChanging");

            }
        });
        binding.mapView.addOnCameraDidChangeListener(new MapView.OnCameraDidChangeListener() {
            @Override
            public void onCameraDidChange(boolean animated) {
                Timber.d("Listener:%s", "onCameraDidChange");

            }
        });

    }

    /**
     * Starts false. The first camera idle after initListener only sets it, so only later idles
     * resize markers.
     */
    private boolean cameraIdleSeen;

    /**
     * Called once from addMarkers. The camera-idle handler does the real work, and the other
     * listeners only log or do nothing.
     */
    private void initListener() {

        mapboxMap.addOnMoveListener(new MapboxMap.OnMoveListener() {
            @Override
            public void onMove(@NonNull @NotNull MoveGestureDetector detector) {

            }

            @Override
            public void onMoveBegin(@NonNull @NotNull MoveGestureDetector detector) {

            }

            @Override
            public void onMoveEnd(@NonNull @NotNull MoveGestureDetector detector) {

            }
        });

        mapboxMap.addOnCameraIdleListener(new MapboxMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {
                // The first idle event is only recorded
                if (!cameraIdleSeen) {
                    cameraIdleSeen = true;
                } else {
                    Timber.d("Listener:%s", "onCameraIdle");
                    // The current camera position gives both the zoom used below and the visible
                    // bounds.
                    CameraPosition newCameraPos = mapboxMap.getCameraPosition();
                    Timber.i("onMoveEnd:%s re:%s", "" + newCameraPos.zoom, "" + lastZoom);
                    int diff = (int) Math.abs(newCameraPos.zoom - lastZoom);

                    // The visible area for the current camera. Features inside it are candidates
                    // for the large icon.
                    LatLngBoundsZoom projection = mapboxMap.getLatLngBoundsZoomFromCamera(newCameraPos);

                    // lastZoom is saved on every idle after the first, even when the zoom is 9 or
                    // less and nothing is rebuilt.
                    lastZoom = newCameraPos.zoom;
                    // Markers are only resized above zoom 9. At 9 or below the layers stay as they
                    // are.
                    if (newCameraPos.zoom > 9D) {
                        // Up to five markers inside the visible bounds get the large icon
                        int five = 0;
                        // The loop walks features in sorted order, so the first five visible
                        // features in that order get the large icon, and "five" counts how many
                        // have been given it.
                        for (int i = 0; i < features.size(); i++) {
                            Feature feature = features.get(i);
                            feature.removeProperty("isChange");
                            feature.addBooleanProperty("isChange", false);
                            LatLng getImgLatLng = new LatLng();
                            getImgLatLng.setLatitude(Double.parseDouble(feature.getStringProperty("lat")));
                            getImgLatLng.setLongitude(Double.parseDouble(feature.getStringProperty("lon")));
                            boolean inBounds = isInBounds(projection, getImgLatLng);
                            // Size still holds the previous state. Comparing it with the new size
                            // gives scaleType: 0 to 1 is enlarge, 1 to 0 is reduce, and no change
                            // is unchange.
                            int size = (Integer) feature.getNumberProperty("size");

                            if (inBounds) {
                                // Once five visible features are large, any further visible
                                // feature is set small, the same as a feature off screen.
                                if (five >= 5) {
                                    if (size == 0) {
                                        feature.addStringProperty("scaleType", FeaturesVO.ScaleType.unchange.name());
                                    } else if (size == 1) {
                                        feature.addStringProperty("scaleType", FeaturesVO.ScaleType.reduce.name());
                                    }
                                    // Overwrites size, so the next idle compares against this new
                                    // state.
                                    feature.addNumberProperty("size", 0);

                                } else {
                                    Timber.d("five:%s", five);
                                    if (size == 0) {
                                        feature.addStringProperty("scaleType", FeaturesVO.ScaleType.enlarge.name());
                                    } else if (size == 1) {
                                        feature.addStringProperty("scaleType", FeaturesVO.ScaleType.unchange.name());
                                    }
                                    feature.addNumberProperty("size", 1);
                                    five++;

                                }
                            } else {
                                // A feature outside the visible bounds is always made small. It is
                                // reduced only if it was large before.
                                if (size == 0) {
                                    feature.addStringProperty("scaleType"
                                            , FeaturesVO.ScaleType.unchange.name());
                                } else if (size == 1) {
                                    feature.addStringProperty("scaleType"
                                            , FeaturesVO.ScaleType.reduce.name());

                                }
                                feature.addNumberProperty("size", 0);
                            }
                        }

                        // Every per-marker SymbolLayer is removed, except the currently selected
                        // marker's layer, so the loop below can add them again with new icons.
                        Style mapStyle = mapboxMap.getStyle();
                        List<Layer> styleLayers = mapStyle.getLayers();
                        for (Layer layer : styleLayers) {
                            if (layer instanceof SymbolLayer) {
                                SymbolLayer symbolLayer = (SymbolLayer) layer;
                                // Only ids with the marker layer prefix are removed. The
                                // selected-marker layer and the hidden layer of the clicked marker
                                // stay, so the hidden one keeps its visibility "none".
                                if (!symbolLayer.getId().startsWith(markerLayerId) || StringUtils.equals(symbolLayer.getId(), selectedMarkerLayerId) || StringUtils.equals(symbolLayer.getId(), selectedLayerId)) {
                                    continue;
                                }
                                mapStyle.removeLayer(symbolLayer);
                            }
                        }
                        // 重新生成 layer

                        for (int i = 0; i < features.size(); i++) {
                            // The same per-feature layer construction as addMarkers, using the
                            // updated size.
                            String imgId = features.get(i).getStringProperty("imgId");
                            String imgId2 = features.get(i).getStringProperty("imgId2");
                            String imgId3 = features.get(i).getStringProperty("imgId3");
                            int size = (Integer) features.get(i).getNumberProperty("size");
                            String layerId = features.get(i).getStringProperty("layerId");
                            boolean isChange = features.get(i).getBooleanProperty("isChange");
                            String scaleType = features.get(i).getStringProperty("scaleType");
                            Timber.d("change:%s iconImage imgId:%s imgId2%s",
                                    size, imgId, imgId2);

                            // The feature whose third image is the current selection is skipped,
                            // because its layer was kept above and it must not be added a second
                            // time.
                            if (StringUtils.equals(imgId3, selectedImageId)) {
                                Timber.d("StringUtils.equals(imgId3,selectimgId3)");
                                continue;
                            }
                            PropertyValue<String> iconImage;
                            if (size > 0) {
                                iconImage = PropertyFactory.iconImage(imgId);
                            } else {
                                iconImage = PropertyFactory.iconImage(imgId2);
                            }
                            // Add the SymbolLayer icon image to the map style
                            SymbolLayer layer = new SymbolLayer(layerId, markerSourceId).
                                    withProperties(iconImage,
                                            PropertyFactory.iconAllowOverlap(true),
                                            PropertyFactory.iconOffset(new Float[]{0f, -9f}));

                            final String filterId = features.get(i).getStringProperty("filterId");
                            layer.setFilter(Expression.eq(Expression.get("filterId"),
                                    Expression.literal(filterId)
                            ));

                            mapStyle.addLayer(layer);

                            // Only features whose size changed get an opacity animation. Both
                            // enlarge and reduce fade the new layer in.
                            FeaturesVO.ScaleType scaleDown = FeaturesVO.ScaleType.reduce;
                            if (StringUtils.equals(scaleType, scaleDown.name())) {
                                animateScale(layer, scaleDown);
                            }
                            FeaturesVO.ScaleType scaleUp = FeaturesVO.ScaleType.enlarge;
                            if (StringUtils.equals(scaleType, scaleUp.name())) {
                                animateScale(layer, scaleUp);
                            }
                        }

                    }
                }

            }
        });
        // These remaining listeners only log.
        mapboxMap.addOnCameraMoveListener(new MapboxMap.OnCameraMoveListener() {
            @Override
            public void onCameraMove() {
                Timber.d("Listener:%s", "onCameraMove");

            }
        });
        mapboxMap.addOnCameraMoveStartedListener(new MapboxMap.OnCameraMoveStartedListener() {
            @Override
            public void onCameraMoveStarted(int reason) {
                Timber.d("Listener:%s", "onCameraMoveStarted");

            }
        });
        mapboxMap.addOnFlingListener(new MapboxMap.OnFlingListener() {
            @Override
            public void onFling() {
                Timber.d("Listener:%s", "onFling");

            }
        });

        mapboxMap.addOnScaleListener(new MapboxMap.OnScaleListener() {
            @Override
            public void onScale(@NonNull @NotNull StandardScaleGestureDetector detector) {
                Timber.d("Listener:%s", "onScale");

            }

            @Override
            public void onScaleBegin(@NonNull @NotNull StandardScaleGestureDetector detector) {

            }

            @Override
            public void onScaleEnd(@NonNull @NotNull StandardScaleGestureDetector detector) {
                Timber.d("Listener:%s", "onScaleEnd");

            }
        });
    }

    /**
     * Reuses the animator that animateScale last created and runs icon opacity from 2 down to 0
     * over 300 ms.
     */
    private void animateScaleDown(final SymbolLayer layer) {
        scaleAnimator.setObjectValues(2f, 0f);
        scaleAnimator.setDuration(300L);
        scaleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                layer.setProperties(PropertyFactory.iconOpacity((Float) animation.getAnimatedValue()));
            }
        });
        scaleAnimator.start();
        animating = false;
    }

    /**
     * The zoom at the last handled camera idle. It is only logged and used in a difference.
     */
    private double lastZoom;

    /**
     * Checks the edges inclusively. For example, with bounds north 23, south 22, west 113, east
     * 114, the point (22.5, 113.5) passes every check and returns true, while latitude 23.1 fails
     * the first check.
     */
    private boolean isInBounds(LatLngBoundsZoom projection, LatLng type) {
        if (type.getLatitude() > projection.getLatLngBounds().getLatNorth()) {
            return false;
        } else if (type.getLatitude() < projection.getLatLngBounds().getLatSouth()) {
            return false;
        } else if (type.getLongitude() < projection.getLatLngBounds().getLonWest()) {
            return false;
        } else return !(type.getLongitude() > projection.getLatLngBounds().getLonEast());
    }

    /**
     * Scales width and height by the same ratio with filtering. A ratio of 0.5 on a 100x80 bitmap
     * gives 50x40.
     */
    private static Bitmap scaleBitmap(Bitmap origin, float ratio) {
        Matrix matrix = new Matrix();
        matrix.postScale(ratio, ratio);
        return Bitmap.createBitmap(origin, 0, 0, origin.getWidth(), origin.getHeight(), matrix, true);
    }

    /**
     * Creates a new animator on each call, so the field only refers to the most recent one.
     * Earlier animations keep running on their own layers.
     */
    private void animateScale(final SymbolLayer layer, FeaturesVO.ScaleType scaleType) {
        scaleAnimator = new ValueAnimator();
        if (scaleType == FeaturesVO.ScaleType.enlarge) {
            // For enlarge, and also for reduce in the else branch, icon opacity goes from 0 to 1
            // over 300 ms. The new layer fades in instead of appearing at once.
            scaleAnimator.setObjectValues(0f, 1f);
        } else {
            scaleAnimator.setObjectValues(0f, 1f);
        }
        scaleAnimator.setDuration(300L);
        scaleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Timber.i("onAnimationUpdate:%s", (Float) animation.getAnimatedValue());
                layer.setProperties(PropertyFactory.iconOpacity((Float) animation.getAnimatedValue()));
            }
        });
        scaleAnimator.start();
        animating = true;
    }


    @Override
    public boolean onMapClick(@NonNull @NotNull LatLng point) {
        final Style style = mapboxMap.getStyle();
        if (style != null) {
            // Get the screen point coordinates of the click
            final PointF screenPoint = mapboxMap.getProjection().toScreenLocation(point);

            // Query the marker layers one by one until one has features at the click point
            List<Feature> features = null;
            // Only per-marker layer ids are queried, one at a time. The loop stops at the first
            // layer with a hit, so earlier features in the sorted list win when icons overlap.
            for (int i = 0; i < this.features.size(); i++) {
                String layoutId = this.features.get(i).getStringProperty("layerId");
                features = mapboxMap.queryRenderedFeatures(screenPoint,
                        layoutId);
                if (!features.isEmpty()) {
                    Timber.d("layoutId:%s", layoutId);
                    break;
                }
            }

            // features stays null when there are no features, and is empty when nothing was hit.
            // Both cases return false.
            if (features != null && !features.isEmpty()) {
                String selectimgId3 = features.get(0).getStringProperty("imgId3");
                this.selectedImageId = selectimgId3;
                String layerId = features.get(0).getStringProperty("layerId");
                String lat = features.get(0).getStringProperty("lat");
                String lon = features.get(0).getStringProperty("lon");


                // A layer id can be added to a style only once. The old selected layer is removed
                // so it can be added again with the new icon.
                style.removeLayer(selectedMarkerLayerId);


                // Show the previously selected marker again
                if (!StringUtils.isEmpty(selectedLayerId) && !StringUtils.equals(layerId, selectedLayerId)) {
                    // Shows the previously selected marker's own layer again. This is skipped when
                    // the same marker is clicked twice.
                    SymbolLayer selectedLayer = (SymbolLayer) style.getLayer(selectedLayerId);
                    if (selectedLayer != null) {
                        selectedLayer.setProperties(PropertyFactory.visibility("visible"));
                    }
                }

                // Hides the clicked marker's own layer. The selected layer then draws it alone
                // with its third image.
                SymbolLayer symbolLayer = (SymbolLayer) style.getLayer(layerId);

                symbolLayer
                        .setProperties(PropertyFactory.visibility("none"));

                // Select the feature using the selected feature source
                GeoJsonSource source = (GeoJsonSource) style.getSource(selectedMarkerSourceId);
                // Only the geometry is copied. The selected layer's icon is fixed when it is
                // created, so it needs no properties from the feature.
                if (source != null) {
                    source.setGeoJson(FeatureCollection.fromFeatures(new Feature[]
                            {Feature.fromGeometry(features.get(0).geometry())}));
                }

                // Add the SymbolLayer icon image to the map style
                style.addLayer(new SymbolLayer(selectedMarkerLayerId, selectedMarkerSourceId).
                        withProperties(PropertyFactory.iconImage(selectimgId3),
                                PropertyFactory.iconAllowOverlap(true),
                                PropertyFactory.iconOffset(new Float[]{0f, -9f})));


                // Zoom 12 is above the 9 limit, so the camera idle after this animation resizes
                // the markers around the selected one.
                CameraPosition position = new CameraPosition.Builder()
                        .target(new LatLng(Double.parseDouble(lat)
                                , Double.parseDouble(lon)))
                        .zoom(12)
                        .build();

                mapboxMap.animateCamera(CameraUpdateFactory.newCameraPosition(position));
                // Stored after the previous selection has been restored, so the next click can
                // show this layer again.
                selectedLayerId = layerId;

                return true;
            } else {
                return false;
            }
        }

        // With no loaded style, nothing is queried, but the click is still reported as handled.
        return true;
    }
}
