/** Stand-in for BigImageViewPager (not served by Maven Central): opens the full-size image pager. */
package cc.shinichi.library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import cc.shinichi.library.view.ImagePreviewActivity;

/**
 * Configures and opens the full-size image pager, ImagePreviewActivity, which the app's manifest must
 * declare; without it start() only logs.
 */
public class ImagePreview {
    private static final ImagePreview INSTANCE = new ImagePreview();

    private Context context;
    private int index;
    private boolean showDownButton = true;
    private final ArrayList<String> imageList = new ArrayList<>();

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    public ImagePreview setShowDownButton(boolean showDownButton) {
        this.showDownButton = showDownButton;
        return this;
    }

    public ImagePreview setImageList(List<String> imageList) {
        this.imageList.clear();
        if (imageList != null) this.imageList.addAll(imageList);
        return this;
    }

    /** Opens the pager at the index, then clears the settings for the next use. */
    public void start() {
        if (context == null) {
            throw new IllegalArgumentException("You must call 'setContext(Context context)' first!");
        }
        Intent intent = new Intent(context, ImagePreviewActivity.class)
                .putStringArrayListExtra(ImagePreviewActivity.EXTRA_IMAGES, new ArrayList<>(imageList))
                .putExtra(ImagePreviewActivity.EXTRA_INDEX, index)
                .putExtra(ImagePreviewActivity.EXTRA_SHOW_DOWN_BUTTON, showDownButton);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            Log.w("ImagePreview", "ImagePreviewActivity is not declared in the manifest; nothing opened");
        }
        context = null;
        index = 0;
        showDownButton = true;
        imageList.clear();
    }
}
