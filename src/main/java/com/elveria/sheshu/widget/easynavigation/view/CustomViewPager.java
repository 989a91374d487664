/*
 * Extends ViewPager with a switch that, when off, makes it ignore touch so the user cannot swipe
 * between pages.
 */
package com.elveria.sheshu.widget.easynavigation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 *  1、ViewPager是否可以滚动
 */
public class CustomViewPager extends ViewPager {
    private boolean canScroll = true;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false without calling super keeps the pager from intercepting, so its children
        // receive the touch events.
        if (canScroll) {
            return super.onInterceptTouchEvent(ev);
        }
        return false;

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (canScroll) {
            return super.onTouchEvent(ev);
        }
        return false;
    }

    /**
     * Checked again on every touch event.
     */
    public void setCanScroll(boolean isCanScroll) {
        this.canScroll = isCanScroll;
    }
}
