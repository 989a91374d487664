/** Stand-in for the Mapbox Maps SDK 9 (not run here): builds camera updates. */
package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapboxMap;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    /** Moves to the given position; fields the position leaves unset keep the map's current values. */
    public static CameraUpdate newCameraPosition(final CameraPosition cameraPosition) {
        return new CameraUpdate() {
            @Override
            public CameraPosition getCameraPosition(MapboxMap map) {
                CameraPosition current = map.getCameraPosition();
                return new CameraPosition(
                        cameraPosition.target != null ? cameraPosition.target : current.target,
                        cameraPosition.zoom >= 0 ? cameraPosition.zoom : current.zoom,
                        cameraPosition.tilt >= 0 ? cameraPosition.tilt : current.tilt,
                        cameraPosition.bearing >= 0 ? cameraPosition.bearing : current.bearing,
                        cameraPosition.padding != null ? cameraPosition.padding : current.padding);
            }
        };
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return newLatLngBounds(bounds, padding, padding, padding, padding);
    }

    /** Fits the bounds inside the map view less the given padding (pixels), which becomes the camera padding. */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int paddingLeft, final int paddingTop,
                                               final int paddingRight, final int paddingBottom) {
        return new CameraUpdate() {
            @Override
            public CameraPosition getCameraPosition(MapboxMap map) {
                CameraPosition current = map.getCameraPosition();
                CameraPosition fit = map.getCameraForLatLngBounds(bounds,
                        new int[]{paddingLeft, paddingTop, paddingRight, paddingBottom});
                return new CameraPosition(fit.target, fit.zoom, current.tilt, current.bearing, fit.padding);
            }
        };
    }
}
