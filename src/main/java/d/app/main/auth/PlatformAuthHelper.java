/*
 * Adapts ThirdPartyLogin's login callbacks to PlatformAuth.AuthListener one to one (authorized to
 * success, error to error, cancel to cancel), so binding a platform in the account settings runs
 * through the same login flow.
 */
package d.app.main.auth;

import android.app.Activity;

import app.core.main.share.ThirdPartyLogin;
import app.mobile.client.share.SharePlatform;

/** Starts a third-party authorization for the account settings. */
public final class PlatformAuthHelper {

    private PlatformAuthHelper() {
    }

    /**
     * The platform handed on is the one each callback reports, not the argument. The listener must
     * be non-null, since every callback calls it without a check.
     */
    public static void authorize(Activity activity, SharePlatform platform, PlatformAuth.AuthListener listener) {
        ThirdPartyLogin.login(activity, platform, new ThirdPartyLogin.LoginListener() {
            @Override
            public void onWechatAuthorized(SharePlatform type, ThirdPartyLogin.AuthData data) {
                listener.onAuthSuccess(type, data);
            }

            @Override
            public void onLoginError(SharePlatform type, Throwable ex) {
                listener.onAuthError(type, ex);
            }

            @Override
            public void onLoginCancel(SharePlatform type) {
                listener.onAuthCancel(type);
            }
        });
    }
}
