package app.mobile.client.share;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.elveria.sheshu.R;
import com.hjq.toast.ToastUtils;

import app.action.provider.ActionProvider;

/** Sends a {@link ShareKit.ShareData} picture to a platform and reports how it went. */
public final class ShareClient {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ShareClient() {
    }

    /**
     * Sends the data's picture to {@code platform}. WeChat not installed (also shown as a toast), or
     * no picture to send, is reported through onError; every call reaches the provider on the main
     * thread.
     */
    public static void share(Activity activity, SharePlatform platform, ShareKit.ShareData data, ActionProvider provider) {
        MAIN.post(() -> {
            provider.onStart();
            if (!Wechat.isInstalled(activity)) {
                String message = activity.getString(R.string.core_b_share_wechat_not_installed);
                ToastUtils.show(message);
                provider.onError(platform, new IllegalStateException(message));
                return;
            }
            if (data == null || data.getShareImage() == null) {
                provider.onError(platform, new IllegalArgumentException("no picture to share"));
                return;
            }
            if (Wechat.shareImage(activity, platform, data.getShareImage())) {
                provider.onSucceed(platform);
            } else {
                provider.onError(platform, new IllegalStateException(
                        activity.getString(R.string.core_b_share_failed)));
            }
        });
    }
}
