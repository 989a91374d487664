/** Stand-in for lzy NineGridView (not served by Maven Central): a grid of up to nine images. */
package com.lzy.ninegrid;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * Lays out up to nine images in a grid of three columns (one image alone is shown larger), loads them
 * through the loader set with setImageLoader, and passes taps to the adapter. Usable from XML.
 */
public class NineGridView extends ViewGroup {
    private static final int MAX_SIZE = 9;
    private static final int COLUMNS = 3;

    private static ImageLoader imageLoader;

    private final int spacing;
    private final int singleImageSize;
    private NineGridViewAdapter adapter;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        spacing = Math.round(3 * density);
        singleImageSize = Math.round(250 * density);
    }

    public static void setImageLoader(ImageLoader loader) {
        imageLoader = loader;
    }

    public static ImageLoader getImageLoader() {
        return imageLoader;
    }

    public NineGridViewAdapter getAdapter() {
        return adapter;
    }

    /** Shows the adapter's images (the first nine). */
    public void setAdapter(NineGridViewAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        final List<ImageInfo> infos = adapter.getImageInfo();
        // Images past the ninth are dropped with no sign; the library marks the last cell with how
        // many more there are.
        int count = Math.min(MAX_SIZE, infos.size());
        for (int i = 0; i < count; i++) {
            final int index = i;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    NineGridView.this.adapter.onImageItemClick(getContext(), NineGridView.this, index, infos);
                }
            });
            addView(imageView);
            if (imageLoader != null) {
                imageLoader.onDisplayImage(getContext(), imageView, infos.get(i).getThumbnailUrl());
            }
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int count = getChildCount();
        // Four images use the same three columns here, giving rows of three and one; the library
        // lays four images out two by two.
        int cell = Math.max(0, count == 1 ? Math.min(singleImageSize, width) : (width - spacing * (COLUMNS - 1)) / COLUMNS);
        int rows = count == 0 ? 0 : (count + COLUMNS - 1) / COLUMNS;
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY));
        }
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * spacing + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int size = child.getMeasuredWidth();
            int left = getPaddingLeft() + (i % COLUMNS) * (size + spacing);
            int top = getPaddingTop() + (i / COLUMNS) * (size + spacing);
            child.layout(left, top, left + size, top + size);
        }
    }

    /** Loads grid images; set once by the app. */
    public interface ImageLoader {
        void onDisplayImage(Context context, ImageView imageView, String url);

        Bitmap getCacheImage(String url);
    }
}
