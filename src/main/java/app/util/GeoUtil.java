/*
 * Every public method returns one part of the {lat, lon} array from toWgs. toWgs tests a bounding
 * rectangle first. It then evaluates two offset series at the point relative to 105°E, 35°N, turns
 * the offsets into degrees by dividing by the local curvature radii, and subtracts them. No state
 * is shared.
 */
package app.util;

/**
 * Converts coordinates from GCJ-02 (what the AMap location and POI services report) to WGS-84
 * (what the Mapbox map draws). Outside mainland China the two agree and nothing changes.
 * The method pairs under their different names all do this same conversion.
 */
public final class GeoUtil {

    /**
     * Used in toWgs as the ellipsoid's semi-major axis in metres and its squared eccentricity;
     * changing either moves every converted point.
     */
    private static final double A = 6378245.0;
    private static final double EE = 0.00669342162296594323;

    private GeoUtil() {
    }

    /**
     * Each wrapper calls toWgs anew, so reading latitude and longitude separately runs the
     * conversion twice; every method takes latitude first.
     */
    public static double convertLatitude(double gcjLat, double gcjLon) {
        return toWgs(gcjLat, gcjLon)[0];
    }

    public static double convertLongitude(double gcjLat, double gcjLon) {
        return toWgs(gcjLat, gcjLon)[1];
    }

    public static double convertLat(double gcjLat, double gcjLon) {
        return convertLatitude(gcjLat, gcjLon);
    }

    public static double convertLon(double gcjLat, double gcjLon) {
        return convertLongitude(gcjLat, gcjLon);
    }

    public static double toLatitude(double gcjLat, double gcjLon) {
        return convertLatitude(gcjLat, gcjLon);
    }

    public static double toLongitude(double gcjLat, double gcjLon) {
        return convertLongitude(gcjLat, gcjLon);
    }

    public static double toLat(double gcjLat, double gcjLon) {
        return convertLatitude(gcjLat, gcjLon);
    }

    public static double toLon(double gcjLat, double gcjLon) {
        return convertLongitude(gcjLat, gcjLon);
    }

    public static double transformLatitude(double gcjLat, double gcjLon) {
        return convertLatitude(gcjLat, gcjLon);
    }

    public static double transformLongitude(double gcjLat, double gcjLon) {
        return convertLongitude(gcjLat, gcjLon);
    }

    /**
     * {lat, lon} in WGS-84. The GCJ-02 offset is computed at the GCJ point and subtracted, which
     * is within a few metres of the exact inverse.
     */
    private static double[] toWgs(double lat, double lon) {
        if (outOfChina(lat, lon)) {
            return new double[]{lat, lon};
        }
        // The series take x = lon − 105 and y = lat − 35, so the point (31.23, 121.47) gives x =
        // 16.47 and y = −3.77.
        double dLat = offsetLat(lon - 105.0, lat - 35.0);
        double dLon = offsetLon(lon - 105.0, lat - 35.0);
        double radLat = lat / 180.0 * Math.PI;
        double magic = Math.sin(radLat);
        magic = 1 - EE * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        // Dividing metres by radius·π/180 gives degrees. Latitude uses the meridian radius
        // A(1−EE)/magic^1.5 and longitude uses the parallel radius A·cos(lat)/√magic. Near 6.37e6
        // m, a 100 m offset becomes about 0.0009°.
        dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * Math.PI);
        dLon = (dLon * 180.0) / (A / sqrtMagic * Math.cos(radLat) * Math.PI);
        return new double[]{lat - dLat, lon - dLon};
    }

    /**
     * Only this rectangle is tested. For example, (51.5, −0.12) has a longitude below 72.004 and
     * comes back unchanged, while any point inside the box is shifted.
     */
    private static boolean outOfChina(double lat, double lon) {
        return lon < 72.004 || lon > 137.8347 || lat < 0.8293 || lat > 55.8271;
    }

    private static double offsetLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double offsetLon(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        return ret;
    }
}
