/*
 * Pull-to-refresh header for SmartRefreshLayout consisting of a single 60 dp Lottie animation
 * centered in a LinearLayout. onStateChanged does the real work: it starts the animation in an
 * infinite loop from the first pull down through the refresh, and cancels it once the refresh
 * finishes or the state returns to None. onFinish only logs, and the other callbacks are empty.
 */
package com.elveria.sheshu.widget.smartRefreshLayout.header;

import androidx.annotation.Nullable;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.elveria.sheshu.R;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.util.SmartUtil;

import io.reactivex.annotations.NonNull;

import timber.log.Timber;

/**
 * 下拉刷新Header
 */
public class GifHeader extends LinearLayout  implements RefreshHeader{
    /**
     * Loaded once in the constructor from the header animation resource and reused for every pull.
     */
    private LottieAnimationView loadingAnimation;
    public GifHeader(Context context) {
        this(context,null);
    }

    public GifHeader(Context context, @Nullable AttributeSet attrs) {
        // The style attribute is always 0 here, and the one-argument constructor passes null
        // attributes.
        super(context, attrs, 0);

        setGravity(Gravity.CENTER);
        loadingAnimation = new LottieAnimationView(context);
        addView(loadingAnimation, SmartUtil.dp2px(60.0F), SmartUtil.dp2px(60.0F));
        loadingAnimation.setAnimation(R.raw.headloading);
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the header move down together with the content being pulled.
        return SpinnerStyle.Translate;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onReleased(@NonNull RefreshLayout layout, int headerHeight, int extendHeight) {

    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int headerHeight) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {

    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    /**
     * The header never opens itself; the layout's own auto refresh runs instead.
     */
    @Override
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        return false;
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int headerHeight, int extendHeight) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int headerHeight, int extendHeight) {

    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // Only logs; the return value of 0 adds no delay before the header closes.
        Timber.d("onFinish%s", "onFinish");
        return 0;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldStatus,
            @NonNull RefreshState newStatus) {
        switch (newStatus) {
            case PullDownToRefresh:
            case Refreshing:
            case ReleaseToRefresh:
            case RefreshReleased:
                // The isAnimating guard keeps each state change from the pull through the refresh
                // from calling playAnimation again on an animation that is already looping.
                if (!loadingAnimation.isAnimating()) {
                    loadingAnimation.setRepeatCount(ValueAnimator.INFINITE);
                    loadingAnimation.playAnimation();
                }
                break;
            case RefreshFinish:
            case None:
                // States not listed, such as the load-more states, leave the animation untouched.
                if (loadingAnimation.isAnimating()) loadingAnimation.cancelAnimation();
                break;

        }
    }


}
