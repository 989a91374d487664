package app.webview.jsbridge;

import android.net.Uri;

import com.elveria.sheshu.R;
import com.hjq.toast.ToastUtils;

/** Tells the user how saving a web page's picture to the album went (on the main thread). */
public class DownloadImageCallback {

    public void onSuccess(Uri saved) {
        ToastUtils.show(R.string.share_image_saved);
    }

    public void onFail(Exception e) {
        ToastUtils.show(R.string.share_image_save_failed);
    }
}
