/** Stand-in for the Mapbox Maps SDK 9 (not run here: native renderer, tile servers): the map object. */
package com.mapbox.mapboxsdk.maps;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;

import com.mapbox.android.gestures.MoveGestureDetector;
import com.mapbox.android.gestures.StandardScaleGestureDetector;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.geometry.LatLngBoundsZoom;
import com.mapbox.mapboxsdk.location.LocationComponent;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.Property;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.mapbox.mapboxsdk.style.sources.Source;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The map keeps its camera, style, markers and listeners and calls back on the main thread as the real one
 * does: camera moves fire move-started / move / idle, gestures on the MapView fire the move, scale, fling,
 * marker and map click listeners, and queryRenderedFeatures hit-tests the point features of the style's
 * GeoJSON sources against their layers' icons. No tiles are drawn.
 */
public final class MapboxMap {
    /** Default length of animateCamera without a duration, in ms. */
    private static final int ANIMATION_DURATION = 300;

    private final MapView mapView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Projection projection;
    private final UiSettings uiSettings = new UiSettings();
    private final LocationComponent locationComponent = new LocationComponent();
    private final List<Marker> markers = new ArrayList<>();

    private final List<OnCameraIdleListener> cameraIdleListeners = new CopyOnWriteArrayList<>();
    private final List<OnCameraMoveListener> cameraMoveListeners = new CopyOnWriteArrayList<>();
    private final List<OnCameraMoveStartedListener> cameraMoveStartedListeners = new CopyOnWriteArrayList<>();
    private final List<OnFlingListener> flingListeners = new CopyOnWriteArrayList<>();
    private final List<OnMapClickListener> mapClickListeners = new CopyOnWriteArrayList<>();
    private final List<OnMoveListener> moveListeners = new CopyOnWriteArrayList<>();
    private final List<OnScaleListener> scaleListeners = new CopyOnWriteArrayList<>();
    private OnMarkerClickListener markerClickListener;

    private CameraPosition cameraPosition = CameraPosition.DEFAULT;
    private Style style;
    private Runnable pendingStyle;
    private Runnable pendingTransition;
    private boolean gestureInProgress;
    private final Runnable idle = new Runnable() {
        @Override
        public void run() {
            for (OnCameraIdleListener listener : cameraIdleListeners) {
                listener.onCameraIdle();
            }
        }
    };

    MapboxMap(MapView mapView) {
        this.mapView = mapView;
        this.projection = new Projection(this, mapView);
    }

    // ---- style

    public void setStyle(String uri, Style.OnStyleLoaded callback) {
        loadStyle(new Style(uri), callback);
    }

    /**
     * Only the builder's URI is used here; the SDK also adds the layers, sources and images set on
     * the builder to the style it loads.
     */
    public void setStyle(Style.Builder builder, Style.OnStyleLoaded callback) {
        loadStyle(new Style(builder.getUri()), callback);
    }

    /** The loaded style; null while a style is loading. */
    public Style getStyle() {
        return style;
    }

    private void loadStyle(final Style next, final Style.OnStyleLoaded callback) {
        style = null;
        if (pendingStyle != null) handler.removeCallbacks(pendingStyle);
        pendingStyle = new Runnable() {
            @Override
            public void run() {
                pendingStyle = null;
                style = next;
                if (callback != null) callback.onStyleLoaded(next);
            }
        };
        handler.post(pendingStyle);
    }

    // ---- annotations

    public Marker addMarker(MarkerOptions markerOptions) {
        Marker marker = new Marker(markerOptions);
        markers.add(marker);
        return marker;
    }

    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    // ---- camera

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void moveCamera(CameraUpdate update) {
        transition(update, 0, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
    }

    public void animateCamera(CameraUpdate update) {
        animateCamera(update, ANIMATION_DURATION);
    }

    /** The camera reaches the new position once durationMs has passed on the main looper. */
    public void animateCamera(CameraUpdate update, int durationMs) {
        transition(update, durationMs, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
    }

    /** The bounds and zoom a camera at the given position would show in this view. */
    public LatLngBoundsZoom getLatLngBoundsZoomFromCamera(CameraPosition position) {
        CameraPosition resolved = resolve(position);
        return new LatLngBoundsZoom(projection.regionOf(resolved).latLngBounds, resolved.zoom);
    }

    /** The camera that fits the bounds in the view less the padding (left, top, right, bottom), padding included. */
    public CameraPosition getCameraForLatLngBounds(LatLngBounds latLngBounds, int[] padding) {
        return projection.cameraForBounds(latLngBounds, padding);
    }

    public Projection getProjection() {
        return projection;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public LocationComponent getLocationComponent() {
        return locationComponent;
    }

    // ---- listeners

    public void addOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListeners.add(listener);
    }

    public void addOnCameraMoveListener(OnCameraMoveListener listener) {
        cameraMoveListeners.add(listener);
    }

    public void addOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        cameraMoveStartedListeners.add(listener);
    }

    public void addOnFlingListener(OnFlingListener listener) {
        flingListeners.add(listener);
    }

    public void addOnMapClickListener(OnMapClickListener listener) {
        mapClickListeners.add(listener);
    }

    public void addOnMoveListener(OnMoveListener listener) {
        moveListeners.add(listener);
    }

    public void addOnScaleListener(OnScaleListener listener) {
        scaleListeners.add(listener);
    }

    /** Replaces the previous marker click listener. */
    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    // ---- queries

    /**
     * Features of the given layers (all layers when none are given) whose icon covers the point, topmost
     * layer first. Only visible symbol layers over GeoJSON sources, with an icon image the style holds and
     * whose filter accepts the feature, count as drawn.
     */
    public List<Feature> queryRenderedFeatures(PointF coordinates, String... layerIds) {
        // Only the icon boxes of point features in symbol layers are hit-tested; the SDK queries
        // what it actually rendered, including text and other layer types.
        List<Feature> result = new ArrayList<>();
        if (style == null) return result;
        List<String> wanted = Arrays.asList(layerIds);
        List<Layer> layers = style.getLayers();
        for (int i = layers.size() - 1; i >= 0; i--) {
            Layer layer = layers.get(i);
            if (!(layer instanceof SymbolLayer) || (!wanted.isEmpty() && !wanted.contains(layer.getId()))) continue;
            SymbolLayer symbolLayer = (SymbolLayer) layer;
            if (Property.NONE.equals(symbolLayer.getVisibility().value)) continue;
            Source source = style.getSource(symbolLayer.getSourceId());
            String imageName = symbolLayer.getIconImage().value;
            Bitmap image = imageName == null ? null : style.getImage(imageName);
            if (!(source instanceof GeoJsonSource) || image == null) continue;
            Float[] offset = symbolLayer.getIconOffset().value;
            float density = projection.density();
            for (Feature feature : ((GeoJsonSource) source).getFeatures()) {
                if (!(feature.geometry() instanceof Point)) continue;
                if (symbolLayer.getFilter() != null && !Boolean.TRUE.equals(symbolLayer.getFilter().evaluate(feature))) continue;
                Point point = (Point) feature.geometry();
                PointF at = projection.toScreenLocation(new LatLng(point.latitude(), point.longitude()));
                float centerX = at.x + offset[0] * density;
                float centerY = at.y + offset[1] * density;
                if (Math.abs(coordinates.x - centerX) <= image.getWidth() / 2f
                        && Math.abs(coordinates.y - centerY) <= image.getHeight() / 2f) {
                    result.add(Feature.fromJson(feature.toJson()));
                }
            }
        }
        return result;
    }

    // ---- camera transitions and gestures (called by MapView)

    private CameraPosition resolve(CameraPosition position) {
        CameraPosition current = cameraPosition;
        return new CameraPosition.Builder()
                .target(position.target != null ? position.target : current.target)
                .zoom(Projection.clampZoom(position.zoom >= 0 ? position.zoom : current.zoom))
                .tilt(position.tilt >= 0 ? position.tilt : current.tilt)
                .bearing(position.bearing >= 0 ? position.bearing : current.bearing)
                .padding(pad(position, current, 0), pad(position, current, 1), pad(position, current, 2), pad(position, current, 3))
                .build();
    }

    private static double pad(CameraPosition position, CameraPosition current, int i) {
        double[] p = position.padding != null ? position.padding : current.padding;
        return p != null ? p[i] : 0;
    }

    /**
     * With a duration, the camera jumps once when the delay ends and move listeners fire once; the
     * SDK animates over frames and calls move listeners throughout the animation.
     */
    private void transition(CameraUpdate update, long durationMs, int reason) {
        final CameraPosition target = resolve(update.getCameraPosition(this));
        cancelTransition();
        notifyMoveStarted(reason);
        if (durationMs <= 0) {
            apply(target, false);
            return;
        }
        pendingTransition = new Runnable() {
            @Override
            public void run() {
                pendingTransition = null;
                apply(target, true);
            }
        };
        handler.postDelayed(pendingTransition, durationMs);
    }

    private void cancelTransition() {
        if (pendingTransition != null) {
            handler.removeCallbacks(pendingTransition);
            pendingTransition = null;
        }
    }

    private void notifyMoveStarted(int reason) {
        for (OnCameraMoveStartedListener listener : cameraMoveStartedListeners) {
            listener.onCameraMoveStarted(reason);
        }
    }

    private void apply(CameraPosition target, boolean animated) {
        mapView.notifyCameraIsChanging();
        cameraPosition = target;
        for (OnCameraMoveListener listener : cameraMoveListeners) {
            listener.onCameraMove();
        }
        mapView.notifyCameraDidChange(animated);
        if (!gestureInProgress) {
            handler.removeCallbacks(idle);
            handler.post(idle);
        }
    }

    void onMoveBegin(MoveGestureDetector detector) {
        cancelTransition();
        gestureInProgress = true;
        notifyMoveStarted(OnCameraMoveStartedListener.REASON_API_GESTURE);
        for (OnMoveListener listener : moveListeners) listener.onMoveBegin(detector);
    }

    /** Follows the finger: the content moves by (-distanceX, -distanceY) pixels. */
    void onMove(MoveGestureDetector detector, float distanceX, float distanceY) {
        PointF center = projection.toScreenLocation(cameraPosition.target);
        LatLng target = projection.fromScreenLocation(new PointF(center.x + distanceX, center.y + distanceY));
        apply(new CameraPosition.Builder(cameraPosition).target(target).build(), false);
        for (OnMoveListener listener : moveListeners) listener.onMove(detector);
    }

    void onMoveEnd(MoveGestureDetector detector) {
        for (OnMoveListener listener : moveListeners) listener.onMoveEnd(detector);
        gestureEnded();
    }

    void onScaleBegin(StandardScaleGestureDetector detector) {
        cancelTransition();
        gestureInProgress = true;
        notifyMoveStarted(OnCameraMoveStartedListener.REASON_API_GESTURE);
        for (OnScaleListener listener : scaleListeners) listener.onScaleBegin(detector);
    }

    void onScale(StandardScaleGestureDetector detector) {
        double zoom = Projection.clampZoom(cameraPosition.zoom + Math.log(detector.getScaleFactor()) / Math.log(2));
        apply(new CameraPosition.Builder(cameraPosition).zoom(zoom).build(), false);
        for (OnScaleListener listener : scaleListeners) listener.onScale(detector);
    }

    void onScaleEnd(StandardScaleGestureDetector detector) {
        for (OnScaleListener listener : scaleListeners) listener.onScaleEnd(detector);
        gestureEnded();
    }

    /**
     * Only the fling listeners are told; the camera does not move, whereas the SDK animates the
     * camera along the fling.
     */
    void onFling() {
        for (OnFlingListener listener : flingListeners) listener.onFling();
    }

    /** A tap on a marker's icon goes to the marker click listener, any other tap to the map click listeners. */
    void onTap(PointF point) {
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            if (marker.getPosition() == null || marker.getIcon() == null || marker.getIcon().getBitmap() == null) continue;
            PointF at = projection.toScreenLocation(marker.getPosition());
            Bitmap bitmap = marker.getIcon().getBitmap();
            if (Math.abs(point.x - at.x) <= bitmap.getWidth() / 2f && Math.abs(point.y - at.y) <= bitmap.getHeight() / 2f) {
                // The listener's return value is ignored; the SDK selects the marker and opens its
                // info window when there is no listener or it returns false.
                if (markerClickListener != null) markerClickListener.onMarkerClick(marker);
                return;
            }
        }
        LatLng latLng = projection.fromScreenLocation(point);
        for (OnMapClickListener listener : mapClickListeners) {
            if (listener.onMapClick(latLng)) return;
        }
    }

    private void gestureEnded() {
        gestureInProgress = false;
        handler.removeCallbacks(idle);
        handler.post(idle);
    }

    void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        pendingStyle = null;
        pendingTransition = null;
    }

    void restoreCamera(CameraPosition position) {
        cameraPosition = resolve(position);
    }

    // ---- listener types

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnCameraMoveStartedListener {
        int REASON_API_GESTURE = 1;
        int REASON_DEVELOPER_ANIMATION = 2;

        void onCameraMoveStarted(int reason);
    }

    public interface OnFlingListener {
        void onFling();
    }

    public interface OnMapClickListener {
        /** Return true to stop the remaining map click listeners. */
        boolean onMapClick(LatLng point);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMoveListener {
        void onMoveBegin(MoveGestureDetector detector);

        void onMove(MoveGestureDetector detector);

        void onMoveEnd(MoveGestureDetector detector);
    }

    public interface OnScaleListener {
        void onScaleBegin(StandardScaleGestureDetector detector);

        void onScale(StandardScaleGestureDetector detector);

        void onScaleEnd(StandardScaleGestureDetector detector);
    }
}
