/*
 * Holds the string constants used as stored keys; the class has no instance members. Stored data
 * is found by each constant's value, not its name, so values such as "tablayout_recodd_xy" and
 * "new_guide_finging" must stay exactly as written.
 */
package app.common;

public final class PrefKeys {
    public static final String USER_ID = "user_id";
    public static final String PHONE = "phone";
    public static final String COOKIE_ID = "cookie_id";
    public static final String USER_AGREE = "user_agree";
    public static final String DEFAULT_COMMUNITY = "default_community";
    public static final String REPORT = "report";
    public static final String DEBUG_URL = "debug_url";
    public static final String FIRST_LOGIN = "first_login";
    public static final String FIRST_GUIDE = "first_guide";
    /**
     * This value starts with a capital letter, unlike the other values, and keys are
     * case-sensitive.
     */
    public static final String WATERMARK = "Watermark";//显示水印
    public static final String CHINA = "china";
    /**
     * The value is spelled differently from the constant name; keep the value as it is.
     */
    public static final String TAB_LAYOUT_RECORD_XY = "tablayout_recodd_xy";
    public static final String NEW_GUIDE = "new_guide";
    public static final String NEW_GUIDE_MY = "new_guide_my";
    public static final String CREATE_NEW_MAP = "creat_new_map";
    public static final String NEW_GUIDE_FINDING = "new_guide_finging";
    public static final String NEW_GUIDE_DYNAMIC = "new_guide_dynamic";
    public static final String CITY_VO = "city_vo";
    public static final String CITY = "city";
    public static final String LOAD_MAPBOX = "load_mapbox";
    public static final String SAVE_MAP = "save_map";//地图保存
    public static final String SAVE_DYNAMIC = "save_dynamic";//动态保存
    public static final String SAVE_MAP_DYNAMIC = "save_map_dynamic";//地图/动态保存
    public static final String TRACE_REPORT_TIME = "trace_report_time";//轨迹上次上报
    public static final String IM_GROUP_NOTIFY = "im_group_notify";
    public static final String JUMP_FROM_LOGIN = "jump_from_login";//从登录页面跳转
    public static final String SAME_CITY = "same_city";//同城
    /**
     * The value carries an "arg_" prefix and the spelling "conut", which the constant name does
     * not show.
     */
    public static final String GAME_PER_BAG_COUNT = "arg_game_per_bag_conut";//游戏每包次数
}
