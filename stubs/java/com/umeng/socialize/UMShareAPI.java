/**
 * Stand-in for Umeng Share (not served by Maven Central): third-party sign-in. The sign-in itself
 * (WeChat's consent screen and Tencent's OAuth servers) is a service this build cannot reach, so the
 * stand-in plays the WeChat app of the device: {@link #setAuthorizedAccount} signs an account in
 * there, and getPlatformInfo hands that account back. WeChat counts as installed when the device has
 * its package (com.tencent.mm); installed with no account, the user is taken to have backed out
 * (onCancel).
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public final class UMShareAPI {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Map<SHARE_MEDIA, Map<String, String>> ACCOUNTS = new EnumMap<>(SHARE_MEDIA.class);
    private static UMShareAPI instance;

    private final Context context;

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI(context);
        }
        return instance;
    }

    /** Stand-in only: the account the platform's app authorizes on this device, or null for none. */
    public static synchronized void setAuthorizedAccount(SHARE_MEDIA platform, Map<String, String> account) {
        if (account == null) {
            ACCOUNTS.remove(platform);
        } else {
            ACCOUNTS.put(platform, new HashMap<>(account));
        }
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        try {
            (activity != null ? activity : context).getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Signs in with {@code platform} and reports the account; every call reaches the listener on the main thread. */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        MAIN.post(() -> {
            listener.onStart(platform);
            if (!isInstall(activity, platform)) {
                listener.onError(platform, UMAuthListener.ACTION_GET_PROFILE,
                        new IllegalStateException("2008 没有安装应用"));
                return;
            }
            Map<String, String> account;
            synchronized (UMShareAPI.class) {
                account = ACCOUNTS.get(platform);
            }
            if (account == null) {
                listener.onCancel(platform, UMAuthListener.ACTION_GET_PROFILE);
            } else {
                listener.onComplete(platform, UMAuthListener.ACTION_GET_PROFILE, new HashMap<>(account));
            }
        });
    }

    /** Results that come back through onActivityResult; the WeChat sign-in reports through its own activity instead. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
