/** Stand-in for lzy NineGridView (not served by Maven Central): grid adapter that opens the image pager. */
package com.lzy.ninegrid.preview;

import android.content.Context;

import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.NineGridViewAdapter;

import java.util.ArrayList;
import java.util.List;

import cc.shinichi.library.ImagePreview;

/**
 * A tapped image opens the full-size pager at that image.
 */
public class ImagePagerAdapter extends NineGridViewAdapter {
    private final List<String> imageUrls;

    public ImagePagerAdapter(Context context, List<ImageInfo> imageInfo, List<String> imageUrls) {
        super(context, imageInfo);
        this.imageUrls = imageUrls == null ? new ArrayList<String>() : imageUrls;
    }

    @Override
    protected void onImageItemClick(Context context, NineGridView nineGridView, int index, List<ImageInfo> imageInfo) {
        ImagePreview.getInstance()
                .setContext(context)
                .setIndex(index)
                .setImageList(imageUrls)
                .start();
    }
}
