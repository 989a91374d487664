package com.elveria.sheshu.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.flyco.tablayout.SlidingTabLayout;

/** The tab strip of another user's page (posts, groups …), bound to the page's ViewPager. */
public class OtherTabLayout extends SlidingTabLayout {

    public OtherTabLayout(Context context) {
        super(context);
    }

    public OtherTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OtherTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
