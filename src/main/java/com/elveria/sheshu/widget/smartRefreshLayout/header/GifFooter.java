package com.elveria.sheshu.widget.smartRefreshLayout.header;

import a.b.i0;
import a.b.j0;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.elveria.sheshu.R;

import d.q.a.a.c.a.c_2;
import d.q.a.a.c.a.e_2;
import d.q.a.a.c.a.f_2;
import d.q.a.a.c.b.b_2;

/**
 * Load-more footer that shows a Lottie loading animation, or a "no more data" text once the last
 * page is reached.
 */
public class GifFooter extends LinearLayout implements c_2 {

    private LottieAnimationView loadingAnimation;

    /**
     * 是都到最后一页了
     */
    private boolean noMoreData;

    /**
     * 已经到底了
     */
    private TextView noMoreText;

    public GifFooter(Context context) {
        this(context,null);
    }

    public GifFooter(Context context, @j0 AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GifFooter(Context context, @j0 AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setGravity(Gravity.CENTER);
        noMoreText = new TextView(context);

        // Context.getColor exists from API 23 on; older versions go through Resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            noMoreText.setTextColor(context.getColor(R.color.common_tv_9d));
        }else{
            noMoreText.setTextColor(context.getResources().getColor(R.color.common_tv_9d));
        }
        noMoreText.setGravity(Gravity.CENTER);
        // The top padding of 20 is in pixels.
        noMoreText.setPadding(0,20,0,0);
        noMoreText.setText(getContext().getString(R.string.common_no_more_data));
        noMoreText.setVisibility(GONE);
        addView(noMoreText);
        loadingAnimation = new LottieAnimationView(context);
        loadingAnimation.setVisibility(VISIBLE);
        // Width and height use the same value, so the animation area is square.
        addView(loadingAnimation, d.q.a.a.c.f.b_2.c(50.0F), d.q.a.a.c.f.b_2.c(50.0F));
        loadingAnimation.setAnimation(R.raw.footloading);
    }

    @i0
    @Override
    public d.q.a.a.c.b.c_2 getSpinnerStyle() {
        return d.q.a.a.c.b.c_2.a;
    }

    @i0
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void a(@i0 f_2 layout, int height, int maxDragHeight) {

    }

    @Override
    public void c(float percent, int offset, int footerHeight) {

    }

    @Override
    public boolean d() {
        return false;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void g(@i0 e_2 kernel, int height, int maxDragHeight) {
        final f_2 layout = kernel.h();
        layout.c0(false);
    }

    @Override
    public void f(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public boolean b(boolean noMoreData) {
        this.noMoreData = noMoreData;
        if (!noMoreData) {
            noMoreText.setVisibility(GONE);
            loadingAnimation.setVisibility(VISIBLE);
        }
        return true;
    }

    @Override
    public int e(@i0 f_2 refreshLayout, boolean success) {
        if (noMoreData){
            // 已经到底了
            noMoreText.setVisibility(VISIBLE);
            loadingAnimation.setVisibility(GONE);
        }else{
            noMoreText.setVisibility(GONE);
            loadingAnimation.setVisibility(VISIBLE);
        }
        return 0;
    }

    @Override
    public void h(@i0 f_2 refreshLayout, @i0 b_2 oldStatus, @i0 b_2 newStatus) {
        // Only None and PullUpToLoad are handled; other states leave the animation as it is.
        switch (newStatus) {
                case None:
                if (loadingAnimation.x()) loadingAnimation.m();
                break;
                case PullUpToLoad:
                if (!loadingAnimation.x()) {
                    // An infinite repeat count keeps the animation looping rather than playing
                    // once.
                    loadingAnimation.setRepeatCount(ValueAnimator.INFINITE);
                    loadingAnimation.B();
                }
                break;
        }
    }

    @Override
    public void i(@i0 f_2 layout, int height, int maxDragHeight) {

    }
}
