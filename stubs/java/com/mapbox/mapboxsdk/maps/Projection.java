/** Stand-in for the Mapbox Maps SDK 9 (not run here): coordinates to view pixels and back. */
package com.mapbox.mapboxsdk.maps;

import android.graphics.PointF;
import android.util.DisplayMetrics;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.geometry.VisibleRegion;

/**
 * Converts between coordinates and view pixels with the Web Mercator projection of the current camera (512
 * px tiles, camera padding shifts the centre; tilt and bearing are kept on the camera but not applied).
 */
public class Projection {
    static final double MIN_ZOOM = 0;
    static final double MAX_ZOOM = 25.5;
    private static final double TILE_SIZE = 512;
    private static final double MAX_LATITUDE = 85.051128779806604;

    private final MapboxMap map;
    private final MapView mapView;

    Projection(MapboxMap map, MapView mapView) {
        this.map = map;
        this.mapView = mapView;
    }

    public PointF toScreenLocation(LatLng location) {
        return toScreen(map.getCameraPosition(), location);
    }

    public LatLng fromScreenLocation(PointF point) {
        return fromScreen(map.getCameraPosition(), point.x, point.y);
    }

    public VisibleRegion getVisibleRegion() {
        return regionOf(map.getCameraPosition());
    }

    /**
     * Tilt and bearing are not applied, so the four corners always form an upright rectangle; in
     * the SDK a tilted or rotated camera gives a region that is not one.
     */
    VisibleRegion regionOf(CameraPosition camera) {
        float w = width(), h = height();
        LatLng farLeft = fromScreen(camera, 0, 0);
        LatLng farRight = fromScreen(camera, w, 0);
        LatLng nearLeft = fromScreen(camera, 0, h);
        LatLng nearRight = fromScreen(camera, w, h);
        LatLngBounds bounds = LatLngBounds.from(farLeft.getLatitude(), nearRight.getLongitude(),
                nearRight.getLatitude(), farLeft.getLongitude());
        return new VisibleRegion(farLeft, farRight, nearLeft, nearRight, bounds);
    }

    /** The camera that shows the bounds inside the view less the padding (left, top, right, bottom). */
    CameraPosition cameraForBounds(LatLngBounds bounds, int[] padding) {
        double x1 = mercatorX(bounds.getLonWest()), x2 = mercatorX(bounds.getLonEast());
        double y1 = mercatorY(bounds.getLatNorth()), y2 = mercatorY(bounds.getLatSouth());
        double availableWidth = Math.max(1, width() - padding[0] - padding[2]);
        double availableHeight = Math.max(1, height() - padding[1] - padding[3]);
        double unit = TILE_SIZE * density();
        double zoomX = x2 > x1 ? log2(availableWidth / ((x2 - x1) * unit)) : MAX_ZOOM;
        double zoomY = y2 > y1 ? log2(availableHeight / ((y2 - y1) * unit)) : MAX_ZOOM;
        double zoom = clampZoom(Math.min(zoomX, zoomY));
        LatLng target = new LatLng(latitudeOf((y1 + y2) / 2), longitudeOf((x1 + x2) / 2));
        return new CameraPosition.Builder().target(target).zoom(zoom).tilt(0).bearing(0)
                .padding(padding[0], padding[1], padding[2], padding[3]).build();
    }

    PointF toScreen(CameraPosition camera, LatLng location) {
        double scale = scale(camera.zoom);
        PointF center = center(camera);
        double dx = (mercatorX(location.getLongitude()) - mercatorX(camera.target.getLongitude())) * scale;
        double dy = (mercatorY(location.getLatitude()) - mercatorY(camera.target.getLatitude())) * scale;
        return new PointF((float) (center.x + dx), (float) (center.y + dy));
    }

    LatLng fromScreen(CameraPosition camera, float x, float y) {
        double scale = scale(camera.zoom);
        PointF center = center(camera);
        double mx = mercatorX(camera.target.getLongitude()) + (x - center.x) / scale;
        double my = mercatorY(camera.target.getLatitude()) + (y - center.y) / scale;
        return new LatLng(latitudeOf(my), longitudeOf(mx));
    }

    static double clampZoom(double zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    float density() {
        return mapView.getResources().getDisplayMetrics().density;
    }

    private PointF center(CameraPosition camera) {
        double[] p = camera.padding != null ? camera.padding : new double[4];
        float w = width(), h = height();
        return new PointF((float) (p[0] + (w - p[0] - p[2]) / 2), (float) (p[1] + (h - p[1] - p[3]) / 2));
    }

    private double scale(double zoom) {
        return TILE_SIZE * Math.pow(2, zoom) * density();
    }

    /** The view's size, or the screen's while the view is not laid out yet. */
    private float width() {
        DisplayMetrics metrics = mapView.getResources().getDisplayMetrics();
        return mapView.getWidth() > 0 ? mapView.getWidth() : metrics.widthPixels;
    }

    private float height() {
        DisplayMetrics metrics = mapView.getResources().getDisplayMetrics();
        return mapView.getHeight() > 0 ? mapView.getHeight() : metrics.heightPixels;
    }

    private static double mercatorX(double longitude) {
        return (longitude + 180) / 360;
    }

    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private static double longitudeOf(double x) {
        return x * 360 - 180;
    }

    private static double latitudeOf(double y) {
        return 90 - 360 * Math.atan(Math.exp((y - 0.5) * 2 * Math.PI)) / Math.PI;
    }

    private static double log2(double v) {
        return Math.log(v) / Math.log(2);
    }
}
