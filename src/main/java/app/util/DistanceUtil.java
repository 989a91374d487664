package app.util;

import android.text.TextUtils;

import java.util.Locale;

import app.core.base.location.LocationUtils;

/**
 * How far a place is from the user's last known location, as the map markers show it: kilometres
 * with one decimal ("1.2"), or null while no location is known or the place has no coordinates.
 */
public final class DistanceUtil {

    private static final double EARTH_RADIUS_KM = 6371.0088;

    private DistanceUtil() {
    }

    /** The distance in km from the user to (latitude, longitude), e.g. "0.8"; null when unknown. */
    public static String getDistance(String latitude, String longitude) {
        LocationUtils location = LocationUtils.getInstance();
        if (!location.hasLocation() || TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
            return null;
        }
        double lat;
        double lon;
        try {
            lat = Double.parseDouble(latitude);
            lon = Double.parseDouble(longitude);
        } catch (NumberFormatException e) {
            return null;
        }
        double km = distanceKm(location.getLatitude(), location.getLongitude(), lat, lon);
        return String.format(Locale.US, "%.1f", km);
    }

    /** Great-circle distance in km between two points (haversine). */
    public static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * EARTH_RADIUS_KM * Math.asin(Math.min(1, Math.sqrt(a)));
    }
}
