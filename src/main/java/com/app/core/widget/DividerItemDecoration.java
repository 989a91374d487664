package com.app.core.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

/**
 * A list divider drawn with a drawable resource between the rows (orientation 1 = vertical list,
 * 0 = horizontal). A resource that cannot be loaded keeps the platform's default divider.
 */
public class DividerItemDecoration extends androidx.recyclerview.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation, @DrawableRes int drawableId) {
        super(context, orientation);
        Drawable drawable = drawableId == 0 ? null : ContextCompat.getDrawable(context, drawableId);
        if (drawable != null) {
            setDrawable(drawable);
        }
    }
}
