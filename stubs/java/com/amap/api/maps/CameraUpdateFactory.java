/** Stand-in for the AMap 3D map SDK (not served by Maven Central): builds camera updates. */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

/**
 * newCameraPosition replaces the camera; zoomTo keeps target, tilt and bearing, setting zoom.
 */
public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(final CameraPosition position) {
        return new CameraUpdate(new CameraUpdate.Change() {
            @Override
            public CameraPosition apply(CameraPosition current) {
                return position;
            }
        });
    }

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate(new CameraUpdate.Change() {
            @Override
            public CameraPosition apply(CameraPosition current) {
                return new CameraPosition(current.target, zoom, current.tilt, current.bearing);
            }
        });
    }
}
