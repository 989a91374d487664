package app.core.main.share;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.UMShareAPI;

import app.mobile.client.share.SharePlatform;

/** Third-party sign-in as the login screen uses it. */
public final class ShareHelper {

    private ShareHelper() {
    }

    /** Whether the platform's app is on the device. */
    public static boolean isInstalled(Activity activity, SharePlatform platform) {
        return UMShareAPI.get(activity).isInstall(activity, ThirdPartyLogin.media(platform));
    }

    /** Starts signing in; the outcome reaches {@code listener}. */
    public static void authorize(Activity activity, SharePlatform platform, ThirdPartyLogin.LoginListener listener) {
        ThirdPartyLogin.login(activity, platform, listener);
    }

    /** Hands an activity result to the sign-in that may be waiting for it. */
    public static void handleResult(Activity activity, int requestCode, int resultCode, Intent data) {
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
    }
}
