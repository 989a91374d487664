package com.elveria.sheshu.widget.smartRefreshLayout.header;

import a.b.j0;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.elveria.sheshu.R;

import d.q.a.a.c.a.d_2;
import d.q.a.a.c.a.e_2;
import d.q.a.a.c.a.f_2;
import d.q.a.a.c.b.c_2;

import n.a.b_2;

/**
 * 下拉刷新Header
 */
public class GifHeader extends LinearLayout  implements d_2{
    private LottieAnimationView loadingAnimation;
    public GifHeader(Context context) {
        this(context,null);
    }

    /**
     * Passes defStyleAttr 0 straight to LinearLayout. The animation area is square, with both
     * sides derived from 60.
     */
    public GifHeader(Context context, @j0 AttributeSet attrs) {
        super(context, attrs, 0);

        setGravity(Gravity.CENTER);
        loadingAnimation = new LottieAnimationView(context);
        addView(loadingAnimation, d.q.a.a.c.f.b_2.c(60.0F), d.q.a.a.c.f.b_2.c(60.0F));
        loadingAnimation.setAnimation(R.raw.headloading);
    }

    @e.a.t0.f_2
    @Override
    public c_2 getSpinnerStyle() {
        return c_2.a;
    }

    @e.a.t0.f_2
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void a(@e.a.t0.f_2 f_2 layout, int headerHeight, int extendHeight) {

    }

    @Override
    public void c(float percent, int offset, int headerHeight) {

    }

    @Override
    public boolean d() {
        return false;
    }

    @Override
    public void f(boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {

    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void g(@e.a.t0.f_2 e_2 kernel, int headerHeight, int extendHeight) {

    }

    @Override
    public void i(@e.a.t0.f_2 f_2 layout, int headerHeight, int extendHeight) {

    }

    /**
     * This only logs and always returns 0.
     */
    @Override
    public int e(@e.a.t0.f_2 f_2 refreshLayout, boolean success) {
        b_2.b("onFinish%s", "onFinish");
        return 0;
    }

    @Override
    public void h(@e.a.t0.f_2 f_2 refreshLayout, @e.a.t0.f_2 d.q.a.a.c.b.b_2 oldStatus,
            @e.a.t0.f_2 d.q.a.a.c.b.b_2 newStatus) {
        // The four pull and refresh states share one branch, and RefreshFinish and None share the
        // other. Any other state leaves the animation as it is.
        switch (newStatus) {
            case PullDownToRefresh:
            case Refreshing:
            case ReleaseToRefresh:
            case RefreshReleased:
                if (!loadingAnimation.x()) {
                    // An infinite repeat count keeps the animation looping instead of playing
                    // once.
                    loadingAnimation.setRepeatCount(ValueAnimator.INFINITE);
                    loadingAnimation.B();
                }
                break;
            case RefreshFinish:
            case None:
                if (loadingAnimation.x()) loadingAnimation.m();
                break;

        }
    }


}
