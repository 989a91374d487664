package app.client.core.user;

import app.session.UserSession;

/**
 * Session reads some screens spell this way; the values are {@link UserSession}'s.
 */
public final class UserManager {

    private UserManager() {
    }

    /** The session token, or null when signed out. */
    public static String getToken() {
        return UserSession.getToken();
    }

    public static String getUserId() {
        return UserSession.getUserId();
    }

    public static boolean isLogin() {
        return UserSession.getToken() != null;
    }
}
