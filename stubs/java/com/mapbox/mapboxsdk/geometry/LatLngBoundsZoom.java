/** Stand-in for the Mapbox Maps SDK (not run here): bounds shown by a camera, with its zoom. */
package com.mapbox.mapboxsdk.geometry;

/**
 * The area a camera shows together with its zoom, as returned by MapboxMap.getLatLngBoundsZoomFromCamera.
 * Not a class of Mapbox 9.2; its shape is taken from the callers (bounds read through getLatLngBounds()).
 */
public class LatLngBoundsZoom {
    private final LatLngBounds latLngBounds;
    private final double zoom;

    public LatLngBoundsZoom(LatLngBounds latLngBounds, double zoom) {
        this.latLngBounds = latLngBounds;
        this.zoom = zoom;
    }

    public LatLngBounds getLatLngBounds() {
        return latLngBounds;
    }

    public double getZoom() {
        return zoom;
    }
}
