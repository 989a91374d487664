/** Stand-in for the Mapbox MarkerView plugin (not served by Maven Central): keeps marker views placed. */
package com.mapbox.mapboxsdk.plugins.markerview;

import android.view.View;

import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds marker views on top of a MapView and keeps them at their coordinates as the camera changes.
 */
public class MarkerViewManager implements MapView.OnCameraDidChangeListener {
    private final MapView mapView;
    private final MapboxMap mapboxMap;
    private final List<MarkerView> markers = new ArrayList<>();

    public MarkerViewManager(MapView mapView, MapboxMap mapboxMap) {
        this.mapView = mapView;
        this.mapboxMap = mapboxMap;
        mapView.addOnCameraDidChangeListener(this);
    }

    public void addMarker(final MarkerView markerView) {
        if (markers.contains(markerView)) return;
        markers.add(markerView);
        mapView.addView(markerView.getView());
        markerView.getView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                markerView.update(mapboxMap.getProjection());
            }
        });
        markerView.update(mapboxMap.getProjection());
    }

    /** Removes every marker view and stops following the camera. */
    public void onDestroy() {
        for (MarkerView marker : markers) {
            mapView.removeView(marker.getView());
        }
        markers.clear();
        mapView.removeOnCameraDidChangeListener(this);
    }

    @Override
    public void onCameraDidChange(boolean animated) {
        for (MarkerView marker : markers) {
            marker.update(mapboxMap.getProjection());
        }
    }
}
