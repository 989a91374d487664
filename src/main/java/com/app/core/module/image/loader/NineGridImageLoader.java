package com.app.core.module.image.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lzy.ninegrid.NineGridView;

/**
 * Image loader of every NineGridView (set once in AppApplication): loads each cell's image with
 * Glide, cropped to the square cell.
 */
public class NineGridImageLoader implements NineGridView.ImageLoader {

    @Override
    public void onDisplayImage(Context context, ImageView imageView, String url) {
        Glide.with(context)
                .load(url)
                .centerCrop()
                .into(imageView);
    }

    /**
     * Glide loads asynchronously and keeps its own caches, so no bitmap is at hand here.
     */
    @Override
    public Bitmap getCacheImage(String url) {
        return null;
    }
}
