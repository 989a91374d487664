package app.session;

import com.blankj.utilcode.util.SPUtils;
import com.elveria.sheshu.http.module.database.UserVO;

import app.common.PrefKeys;
import app.helper.UserVOHelper;
import app.message.list2.DeletedGroupCache;

/**
 * The signed-in session and the app's small persistent flags, kept in the default preferences
 * store (the same store the `debug_url` preference lives in).
 *
 * {@link #clear()} ends the session (user id, cookie and fingerprint ids, per-user caches); the
 * device-level flags (privacy consent, first launch, guides, located city) stay.
 */
public final class UserSession {

    private static final String KEY_FINGERPRINT_ID = "fingerprint_id";
    private static final String KEY_LOGGED_IN = "logged_in";
    private static final String KEY_HAVE_ACCOUNT = "have_account";
    private static final String KEY_EXTRA_LOADED = "extra_loaded";
    private static final String KEY_LOGIN_STARTED = "login_started";
    private static final String KEY_CITIES_JSON = "cities_json";
    private static final String KEY_HOME_FIRST_VISIT = "home_first_visit";
    private static final String KEY_MENU_GUIDE = "menu_guide_shown";
    private static final String KEY_MAP_HIDDEN = "map_hidden";
    private static final String KEY_USER_INFO = "user_info";
    private static final String KEY_GROUP_NOTICE = "group_notice_";

    private UserSession() {
    }

    private static SPUtils store() {
        return SPUtils.getInstance();
    }

    private static String nullIfEmpty(String value) {
        return value == null || value.isEmpty() ? null : value;
    }

    // ---- session ----

    /** The signed-in user's id, or null when nobody is signed in. */
    public static String getUserId() {
        return nullIfEmpty(store().getString(PrefKeys.USER_ID, ""));
    }

    public static String userId() {
        return getUserId();
    }

    public static String currentUserId() {
        return getUserId();
    }

    /** The user id as stored, before the request interceptor hashes it. */
    public static String getRawPid() {
        return getUserId();
    }

    public static void setUserId(String userId) {
        putString(PrefKeys.USER_ID, userId);
    }

    /** The session id the server gave at sign-in (sent back as x-cookie-id), or null. */
    public static String getCookieId() {
        return nullIfEmpty(store().getString(PrefKeys.COOKIE_ID, ""));
    }

    public static void setCookieId(String cookieId) {
        putString(PrefKeys.COOKIE_ID, cookieId);
    }

    /** The device fingerprint id the server gave at sign-in, or null. */
    public static String getFingerprintId() {
        return nullIfEmpty(store().getString(KEY_FINGERPRINT_ID, ""));
    }

    public static void setFingerprintId(String fingerprintId) {
        putString(KEY_FINGERPRINT_ID, fingerprintId);
    }

    /** The signed-in user's stored profile, or null. */
    public static UserVO getCurrent() {
        return UserVOHelper.getInstance().getUserVO();
    }

    public static UserVO currentUser() {
        return getCurrent();
    }

    /** The session token (the cookie id), or null when signed out. */
    public static String getToken() {
        return getCookieId();
    }

    public static boolean isLoggedIn() {
        return store().getBoolean(KEY_LOGGED_IN, false);
    }

    public static void setLoggedIn(boolean loggedIn) {
        store().put(KEY_LOGGED_IN, loggedIn);
    }

    /** Ends the session: ids, login state, the first-login flag and the per-user caches (the groups left, too). */
    public static void clear() {
        SPUtils store = store();
        store.remove(PrefKeys.USER_ID);
        store.remove(PrefKeys.COOKIE_ID);
        store.remove(KEY_FINGERPRINT_ID);
        store.remove(KEY_LOGGED_IN);
        store.remove(KEY_LOGIN_STARTED);
        store.remove(KEY_EXTRA_LOADED);
        store.remove(KEY_USER_INFO);
        store.remove(PrefKeys.SAVE_DYNAMIC);
        store.remove(PrefKeys.DEFAULT_COMMUNITY);
        DeletedGroupCache.INSTANCE.list().clear();
    }

    public static void setLoginStarted(boolean started) {
        store().put(KEY_LOGIN_STARTED, started);
    }

    public static boolean isLoginStarted() {
        return store().getBoolean(KEY_LOGIN_STARTED, false);
    }

    public static String getLastPhone() {
        return store().getString(PrefKeys.PHONE, "");
    }

    public static void setLastPhone(String phone) {
        putString(PrefKeys.PHONE, phone);
    }

    /** Whether the one-time "extra" request after the first sign-in was already sent. */
    public static boolean isExtraLoaded() {
        return store().getBoolean(KEY_EXTRA_LOADED, false);
    }

    public static void setExtraLoaded(boolean loaded) {
        store().put(KEY_EXTRA_LOADED, loaded);
    }

    public static boolean isExtraDone() {
        return isExtraLoaded();
    }

    public static void setExtraDone(boolean done) {
        setExtraLoaded(done);
    }

    // ---- consent and first launch ----

    /** Whether the user accepted the user agreement and privacy policy. */
    public static boolean isAgreed() {
        return store().getBoolean(PrefKeys.USER_AGREE, false);
    }

    public static void setAgreed(boolean agreed) {
        store().put(PrefKeys.USER_AGREE, agreed);
    }

    /** Third-party SDKs may start only after the user agreed to the privacy policy. */
    public static boolean isSdkInitAllowed() {
        return isAgreed();
    }

    /** False until the first launch's welcome page was shown. */
    public static boolean isHaveAccount() {
        return store().getBoolean(KEY_HAVE_ACCOUNT, false);
    }

    public static void setHaveAccount(boolean haveAccount) {
        store().put(KEY_HAVE_ACCOUNT, haveAccount);
    }

    public static boolean isHomeFirstVisit() {
        return store().getBoolean(KEY_HOME_FIRST_VISIT, true);
    }

    public static void setHomeFirstVisit(boolean firstVisit) {
        store().put(KEY_HOME_FIRST_VISIT, firstVisit);
    }

    public static boolean isMenuGuideShown() {
        return store().getBoolean(KEY_MENU_GUIDE, false);
    }

    public static void setMenuGuideShown(boolean shown) {
        store().put(KEY_MENU_GUIDE, shown);
    }

    public static boolean isGuideShown() {
        return store().getBoolean(PrefKeys.NEW_GUIDE, false);
    }

    public static void setGuideShown(boolean shown) {
        store().put(PrefKeys.NEW_GUIDE, shown);
    }

    // ---- map ----

    public static boolean isMapHidden() {
        return store().getBoolean(KEY_MAP_HIDDEN, false);
    }

    public static void setMapHidden(boolean hidden) {
        store().put(KEY_MAP_HIDDEN, hidden);
    }

    /** Whether a map style has finished loading once. */
    public static boolean isStyleLoaded() {
        return store().getBoolean(PrefKeys.LOAD_MAPBOX, false);
    }

    public static void setStyleLoaded(boolean loaded) {
        store().put(PrefKeys.LOAD_MAPBOX, loaded);
    }

    // ---- city ----

    /** The city the device was last located in, or "" before the first fix. */
    public static String getCityName() {
        return store().getString(PrefKeys.CITY, "");
    }

    public static String getCity() {
        return getCityName();
    }

    public static void setCity(String city) {
        putString(PrefKeys.CITY, city);
    }

    /** The last city list reply (CitysResponse JSON), or null. */
    public static String getCitiesJson() {
        return nullIfEmpty(store().getString(KEY_CITIES_JSON, ""));
    }

    public static String getCitysJson() {
        return getCitiesJson();
    }

    public static void setCitiesJson(String json) {
        putString(KEY_CITIES_JSON, json);
    }

    // ---- caches ----

    /** The unsent post draft (JSON), or null. */
    public static String getDynamicCache() {
        return nullIfEmpty(store().getString(PrefKeys.SAVE_DYNAMIC, ""));
    }

    public static void setDynamicCache(String json) {
        putString(PrefKeys.SAVE_DYNAMIC, json);
    }

    /** Keeps the reply of the home screen's report-options request. */
    public static void saveUserInfo(String json) {
        putString(KEY_USER_INFO, json);
    }

    public static String getUserInfo() {
        return nullIfEmpty(store().getString(KEY_USER_INFO, ""));
    }

    /** The community picked as default (JSON). */
    public static void setArg(String json) {
        putString(PrefKeys.DEFAULT_COMMUNITY, json);
    }

    public static String getArg() {
        return nullIfEmpty(store().getString(PrefKeys.DEFAULT_COMMUNITY, ""));
    }

    public static void updateGroupNotice(String groupId, String notification) {
        putString(KEY_GROUP_NOTICE + groupId, notification);
    }

    public static String getGroupNotice(String groupId) {
        return nullIfEmpty(store().getString(KEY_GROUP_NOTICE + groupId, ""));
    }

    /** Stores a string; null removes the key. Report-option caches are kept by module name. */
    public static void putString(String key, String value) {
        if (value == null) {
            store().remove(key);
        } else {
            store().put(key, value);
        }
    }

    public static void put(String key, String value) {
        putString(key, value);
    }

    public static void save(String key, String value) {
        putString(key, value);
    }

    public static void saveReport(String key, String value) {
        putString(key, value);
    }

    public static String getString(String key) {
        return nullIfEmpty(store().getString(key, ""));
    }
}
