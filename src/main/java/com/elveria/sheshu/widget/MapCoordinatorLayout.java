package com.elveria.sheshu.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/** The group card's coordinator layout (map on top, sheet of places and posts below). */
public class MapCoordinatorLayout extends CoordinatorLayout {

    public MapCoordinatorLayout(Context context) {
        super(context);
    }

    public MapCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapCoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
