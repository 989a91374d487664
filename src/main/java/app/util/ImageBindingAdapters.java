package app.util;

import android.widget.ImageView;

/** Image setters for layouts bound to data: a picture URL, or an avatar URL shown as a circle. */
public final class ImageBindingAdapters {

    private ImageBindingAdapters() {
    }

    public static void loadImage(ImageView view, String url) {
        ImageLoader.load(view, url);
    }

    public static void bindAvatar(ImageView view, String url) {
        ImageLoader.loadAvatar(view, url);
    }
}
