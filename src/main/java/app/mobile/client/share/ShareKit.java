package app.mobile.client.share;

import android.app.Activity;
import android.graphics.Bitmap;

import app.share.ShareUtil;

/** What the share picture screen hands to {@link ShareClient}. */
public final class ShareKit {

    private ShareKit() {
    }

    /** A share being put together on a screen: what kind it is and the picture it sends. */
    public static class ShareData {

        private final Activity activity;
        private ShareUtil.ShareContentType shareType;
        private Bitmap shareImage;

        public ShareData(Activity activity) {
            this.activity = activity;
        }

        public Activity getActivity() {
            return activity;
        }

        public void setShareType(ShareUtil.ShareContentType shareType) {
            this.shareType = shareType;
        }

        public ShareUtil.ShareContentType getShareType() {
            return shareType;
        }

        public void setShareImage(Bitmap shareImage) {
            this.shareImage = shareImage;
        }

        public Bitmap getShareImage() {
            return shareImage;
        }
    }
}
