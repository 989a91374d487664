package app.manager;

import app.session.UserSession;

/**
 * Preference reads some screens spell this way; the values are {@link UserSession}'s.
 */
public final class SpMangager {

    private SpMangager() {
    }

    /** The signed-in user's id, or "" when nobody is signed in. */
    public static String getUserId() {
        String userId = UserSession.getUserId();
        return userId == null ? "" : userId;
    }
}
