package com.elveria.sheshu.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.elveria.sheshu.R;

/** The page dots under a {@link BannerView}: one dot per page, the current one highlighted. */
public class BannerIndicator extends LinearLayout {

    public BannerIndicator(Context context) {
        this(context, null);
    }

    public BannerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /** Rebuilds the dots; none is highlighted until {@link #setCurrentIndicator} is called. */
    public void setIndicatorCount(int count) {
        removeAllViews();
        int size = getResources().getDimensionPixelSize(R.dimen.banner_indicator_size);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.leftMargin = size / 2;
            params.rightMargin = size / 2;
            dot.setBackgroundResource(R.drawable.banner_indicator_dot);
            addView(dot, params);
        }
    }

    /** Highlights the dot at {@code position}; a position outside the dots highlights none. */
    public void setCurrentIndicator(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setBackgroundResource(i == position
                    ? R.drawable.banner_indicator_dot_selected : R.drawable.banner_indicator_dot);
        }
    }
}
