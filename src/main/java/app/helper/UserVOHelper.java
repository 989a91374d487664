package app.helper;

import com.blankj.utilcode.util.SPUtils;
import com.elveria.sheshu.http.module.database.UserStatisticsVO;
import com.elveria.sheshu.http.module.database.UserVO;

import app.util.JsonUtils;

/**
 * The signed-in user's profile (and counters), kept in memory and in the preferences store so it
 * is there again after a restart, plus how the screen was classified at start for layout tweaks.
 *
 * {@link #getUserVO()} and its synonyms give null while no user is stored; {@link #getCurrUserVO()}
 * gives an empty profile instead, for screens that only read fields of it.
 */
public final class UserVOHelper {

    private static final String KEY_USER = "user_vo";
    private static final String KEY_STATISTICS = "user_statistics";

    private static final UserVOHelper INSTANCE = new UserVOHelper();

    private UserVO user;
    private UserStatisticsVO statistics;
    private boolean loaded;
    private float screenHeight;
    private int displayType;

    private UserVOHelper() {
    }

    public static UserVOHelper getInstance() {
        return INSTANCE;
    }

    private synchronized void load() {
        if (!loaded) {
            loaded = true;
            user = JsonUtils.fromJson(SPUtils.getInstance().getString(KEY_USER, ""), UserVO.class);
            statistics = JsonUtils.fromJson(SPUtils.getInstance().getString(KEY_STATISTICS, ""),
                    UserStatisticsVO.class);
        }
    }

    // ---- the user ----

    /** The stored user, or null. */
    public synchronized UserVO getUserVO() {
        load();
        return user;
    }

    public UserVO getUser() {
        return getUserVO();
    }

    /** The stored user, or an empty profile while none is stored. */
    public UserVO getCurrUserVO() {
        UserVO current = getUserVO();
        return current == null ? new UserVO() : current;
    }

    /** Stores the user (null removes it). */
    public synchronized void saveUserVO(UserVO userVO) {
        loaded = true;
        user = userVO;
        if (userVO == null) {
            SPUtils.getInstance().remove(KEY_USER);
        } else {
            SPUtils.getInstance().put(KEY_USER, JsonUtils.toJson(userVO));
        }
    }

    public void saveUser(UserVO userVO) {
        saveUserVO(userVO);
    }

    public void save(UserVO userVO) {
        saveUserVO(userVO);
    }

    public void setUser(UserVO userVO) {
        saveUserVO(userVO);
    }

    public void setUserVO(UserVO userVO) {
        saveUserVO(userVO);
    }

    // ---- counters ----

    public synchronized void saveUserStatistics(UserStatisticsVO userStatistics) {
        loaded = true;
        statistics = userStatistics;
        if (userStatistics == null) {
            SPUtils.getInstance().remove(KEY_STATISTICS);
        } else {
            SPUtils.getInstance().put(KEY_STATISTICS, JsonUtils.toJson(userStatistics));
        }
    }

    /** The user's counters, or null. */
    public synchronized UserStatisticsVO getUserStatistics() {
        load();
        return statistics;
    }

    public UserStatisticsVO getUserInfo() {
        return getUserStatistics();
    }

    /** Forgets the user and the counters (sign-out). */
    public synchronized void clear() {
        loaded = true;
        user = null;
        statistics = null;
        SPUtils.getInstance().remove(KEY_USER);
        SPUtils.getInstance().remove(KEY_STATISTICS);
    }

    // ---- screen ----

    public float getScreenHeight() {
        return screenHeight;
    }

    public void setScreenHeight(float screenHeight) {
        this.screenHeight = screenHeight;
    }

    /**
     * The screen's class set by the home screen: 1 tall (height/width above 2), 2 wider than 1080
     * px, 3 short (below 1.86), 4 in between; 0 before it is set.
     */
    public int getDisplayType() {
        return displayType;
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    public int getUserType() {
        return displayType;
    }

    public int getStyle() {
        return displayType;
    }
}
