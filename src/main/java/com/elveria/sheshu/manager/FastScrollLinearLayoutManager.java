package com.elveria.sheshu.manager;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical LinearLayoutManager whose smooth scroll travels fast and takes at most a fixed time,
 * so "back to top" from deep in a long list finishes quickly.
 */
public class FastScrollLinearLayoutManager extends LinearLayoutManager {

    private static final float MILLIS_PER_INCH = 10f;
    private static final int MAX_DURATION_MS = 300;

    public FastScrollLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return MILLIS_PER_INCH / displayMetrics.densityDpi;
            }

            @Override
            protected int calculateTimeForScrolling(int dx) {
                return Math.min(MAX_DURATION_MS, super.calculateTimeForScrolling(dx));
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
