/*
 * Load-more footer for SmartRefreshLayout that centers a Lottie loading animation and a hidden
 * end-of-list text. The layout drives it: onInitialized turns off auto load more, and
 * onStateChanged loops the animation on a pull up and cancels it when the state returns to None.
 * setNoMoreData records the flag, and onFinish turns a true flag into the text shown in place of
 * the animation. The remaining callbacks are empty.
 */
package com.elveria.sheshu.widget.smartRefreshLayout.header;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.util.SmartUtil;

public class GifFooter extends LinearLayout implements RefreshFooter {

    /**
     * The loader is visible by default and hidden by onFinish once the no-more-data flag is set.
     */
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

    public GifFooter(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GifFooter(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setGravity(Gravity.CENTER);
        // The text is added first and starts hidden, so the 50 dp square animation is the only
        // visible child until onFinish swaps them.
        noMoreText = new TextView(context);

        // Context.getColor exists only from API 23, so older versions go through Resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            noMoreText.setTextColor(context.getColor(R.color.common_tv_9d));
        }else{
            noMoreText.setTextColor(context.getResources().getColor(R.color.common_tv_9d));
        }
        noMoreText.setGravity(Gravity.CENTER);
        // The top padding of 20 is in raw pixels, not dp.
        noMoreText.setPadding(0,20,0,0);
        noMoreText.setText(getContext().getString(R.string.common_no_more_data));
        noMoreText.setVisibility(GONE);
        addView(noMoreText);
        loadingAnimation = new LottieAnimationView(context);
        loadingAnimation.setVisibility(VISIBLE);
        addView(loadingAnimation, SmartUtil.dp2px(50.0F), SmartUtil.dp2px(50.0F));
        loadingAnimation.setAnimation(R.raw.footloading);
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the footer move in together with the scrolled content.
        return SpinnerStyle.Translate;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onReleased(@NonNull RefreshLayout layout, int height, int maxDragHeight) {

    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int footerHeight) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    /**
     * The footer never opens itself; loading more starts only from the user's pull.
     */
    @Override
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        return false;
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
        final RefreshLayout layout = kernel.getRefreshLayout();
        // The setting applies to the whole layout the footer is attached to, so reaching the end
        // of the list by scrolling does not start a load.
        layout.setEnableAutoLoadMore(false);
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        // A true value only sets the flag and waits for onFinish to show the text, while false
        // restores the animation at once; returning true tells the layout that the footer handles
        // this state itself.
        if (!noMoreData) {
            noMoreText.setVisibility(GONE);
            loadingAnimation.setVisibility(VISIBLE);
        }
        return true;
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        if (noMoreData){
            // 已经到底了
            noMoreText.setVisibility(VISIBLE);
            loadingAnimation.setVisibility(GONE);
        }else{
            noMoreText.setVisibility(GONE);
            loadingAnimation.setVisibility(VISIBLE);
        }
        // Returns 0, so the layout adds no delay after the load finishes.
        return 0;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldStatus, @NonNull RefreshState newStatus) {
        // Only None and PullUpToLoad are handled; in every other state the animation keeps its
        // current play state, so the loop continues through loading until None.
        switch (newStatus) {
                case None:
                if (loadingAnimation.isAnimating()) loadingAnimation.cancelAnimation();
                break;
                case PullUpToLoad:
                if (!loadingAnimation.isAnimating()) {
                    // An infinite repeat keeps the loop going until the None state cancels it.
                    loadingAnimation.setRepeatCount(ValueAnimator.INFINITE);
                    loadingAnimation.playAnimation();
                }
                break;
        }
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {

    }
}
