package app.core.common.util;

import app.session.UserSession;

/**
 * Questions about users relative to the signed-in one.
 */
public final class UserUtils {

    private UserUtils() {
    }

    /** Whether the id is the signed-in user's (false for null or while signed out). */
    public static boolean isCurrentUser(String userId) {
        String current = UserSession.getUserId();
        return userId != null && userId.equals(current);
    }
}
