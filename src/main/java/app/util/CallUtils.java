package app.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.elveria.sheshu.R;
import com.hjq.toast.ToastUtils;

/** Hands a phone number to the phone's dialer. */
public final class CallUtils {

    private CallUtils() {
    }

    /**
     * Opens the dialer with the number of a "tel:" uri filled in; the user makes the call. Says so
     * when the phone has no dialer.
     */
    public static void call(Activity activity, String telUri) {
        if (activity == null || TextUtils.isEmpty(telUri)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(telUri));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.show(R.string.share_no_dialer);
        }
    }
}
