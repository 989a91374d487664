package app.util;

import android.text.TextUtils;

import app.session.UserSession;

/**
 * A group card's join button: whether the signed-in user is in the group (a member, or its
 * author), and the button's text. join_state is "joined", "pending" or "not_joined".
 */
public final class JoinStateUtils {

    private static final String JOINED = "joined";
    private static final String PENDING = "pending";

    private JoinStateUtils() {
    }

    private static boolean isAuthor(String authorUserId) {
        return !TextUtils.isEmpty(authorUserId) && authorUserId.equals(UserSession.getUserId());
    }

    public static boolean isJoined(String joinState, String authorUserId) {
        return JOINED.equals(joinState) || isAuthor(authorUserId);
    }

    public static String getJoinText(String joinState, String authorUserId) {
        if (isAuthor(authorUserId)) {
            return "我的小组";
        }
        if (JOINED.equals(joinState)) {
            return "已加入";
        }
        if (PENDING.equals(joinState)) {
            return "已申请";
        }
        return "加入小组";
    }
}
