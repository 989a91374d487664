package d.app.main.function.account.helper;

import app.address.LogoutKtKt;
import app.home.article.AppFragment;

/** Signs the user out on this device once the server has accepted the logout. */
public final class LogoutHelper {

    private LogoutHelper() {
    }

    /**
     * Clears the stored user and session, closes every screen, logs out of IM and opens the login
     * screen (see app.address.LogoutKt).
     */
    public static void logout2(AppFragment<?> fragment) {
        LogoutKtKt.logout(fragment);
    }
}
