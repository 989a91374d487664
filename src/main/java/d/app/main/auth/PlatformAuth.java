package d.app.main.auth;

import app.core.main.share.ThirdPartyLogin;
import app.mobile.client.share.SharePlatform;

/** Third-party authorization as the account settings use it (binding WeChat to the account). */
public final class PlatformAuth {

    private PlatformAuth() {
    }

    /** How an authorization goes; every call comes on the main thread. */
    public interface AuthListener {

        void onAuthSuccess(SharePlatform platform, ThirdPartyLogin.AuthData data);

        void onAuthError(SharePlatform platform, Throwable e);

        void onAuthCancel(SharePlatform platform);
    }
}
