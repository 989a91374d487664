package app.core.base.location;

import com.blankj.utilcode.util.SPUtils;

import app.session.UserSession;

/**
 * The device's last known position: the coordinates of the last fix (set by the screen that runs
 * the location client) and the city and province it was in.
 */
public final class LocationUtils {

    private static final String KEY_PROVINCE = "location_province";
    private static final String KEY_LATITUDE = "location_latitude";
    private static final String KEY_LONGITUDE = "location_longitude";

    private static final LocationUtils INSTANCE = new LocationUtils();

    private LocationUtils() {
    }

    public static LocationUtils getInstance() {
        return INSTANCE;
    }

    public double getLatitude() {
        return Double.longBitsToDouble(SPUtils.getInstance().getLong(KEY_LATITUDE, Double.doubleToLongBits(0d)));
    }

    public void setLatitude(double latitude) {
        SPUtils.getInstance().put(KEY_LATITUDE, Double.doubleToLongBits(latitude));
    }

    public double getLongitude() {
        return Double.longBitsToDouble(SPUtils.getInstance().getLong(KEY_LONGITUDE, Double.doubleToLongBits(0d)));
    }

    public void setLongitude(double longitude) {
        SPUtils.getInstance().put(KEY_LONGITUDE, Double.doubleToLongBits(longitude));
    }

    /** Whether a fix was ever stored. */
    public boolean hasLocation() {
        return SPUtils.getInstance().contains(KEY_LATITUDE);
    }

    /** The city of the last fix, or "" before the first one. */
    public static String getCity() {
        return UserSession.getCityName();
    }

    public static void setCity(String city) {
        UserSession.setCity(city);
    }

    /** The province of the last fix, or "" when none was stored. */
    public static String getProvince() {
        return SPUtils.getInstance().getString(KEY_PROVINCE, "");
    }

    public static void setProvince(String province) {
        if (province == null) {
            SPUtils.getInstance().remove(KEY_PROVINCE);
        } else {
            SPUtils.getInstance().put(KEY_PROVINCE, province);
        }
    }
}
