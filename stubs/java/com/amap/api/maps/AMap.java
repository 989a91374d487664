/** Stand-in for the AMap 3D map SDK (not served by Maven Central): the map's camera, markers and settings. */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * The map of a MapView. It keeps its camera, markers and settings, and reports "loaded" on the main thread
 * once its view is created; no tiles are drawn.
 */
public final class AMap {
    /** Shows the location once and moves the camera to it. */
    public static final int LOCATION_TYPE_LOCATE = 1;

    private final MapView mapView;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(39.90923, 116.397428), 10, 0, 0);
    private int myLocationType = LOCATION_TYPE_LOCATE;
    private OnMapLoadedListener onMapLoadedListener;
    private boolean loaded;

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.change.apply(cameraPosition);
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    /** The markers on the map. */
    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }

    public void setMyLocationType(int type) {
        myLocationType = type;
    }

    /** Called once the map has loaded; if it already has, on the next main-thread turn. */
    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        onMapLoadedListener = listener;
        if (loaded && listener != null) {
            mapView.post(new Runnable() {
                @Override
                public void run() {
                    if (onMapLoadedListener != null) onMapLoadedListener.onMapLoaded();
                }
            });
        }
    }

    void onLoaded() {
        if (loaded) return;
        loaded = true;
        if (onMapLoadedListener != null) onMapLoadedListener.onMapLoaded();
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }
}
