package com.elveria.sheshu.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.RawRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.elveria.sheshu.R;

/**
 * A state layer laid over a screen's content: an icon or a Lottie animation with a hint under it
 * (loading, empty, error). Hidden (gone) until {@link #show()}; a click listener set on it serves
 * as the retry action of an error state.
 */
public class StatusLayout extends FrameLayout {

    private ViewGroup mainLayout;
    private LottieAnimationView lottieView;
    private TextView textView;

    public StatusLayout(Context context) {
        this(context, null);
    }

    public StatusLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatusLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows the state layer. */
    public void show() {
        if (mainLayout == null) {
            initLayout();
        }
        if (isShow()) {
            return;
        }
        setVisibility(VISIBLE);
        mainLayout.setVisibility(VISIBLE);
    }

    /**
     * Hides the state layer, so the content under it takes touches again. A layout that wraps its
     * content (the list inside this layout) stays visible; a bare layer laid over a sibling goes.
     */
    public void hide() {
        if (mainLayout == null || !isShow()) {
            return;
        }
        if (lottieView.isAnimating()) {
            lottieView.cancelAnimation();
        }
        mainLayout.setVisibility(INVISIBLE);
        setVisibility(getChildCount() > 1 ? VISIBLE : GONE);
    }

    public boolean isShow() {
        return mainLayout != null && getVisibility() == VISIBLE && mainLayout.getVisibility() == VISIBLE;
    }

    public void setIcon(@DrawableRes int id) {
        setIcon(ContextCompat.getDrawable(getContext(), id));
    }

    /** Shows a still icon (stops any running animation). */
    public void setIcon(Drawable drawable) {
        if (lottieView == null) {
            return;
        }
        if (lottieView.isAnimating()) {
            lottieView.cancelAnimation();
        }
        lottieView.setImageDrawable(drawable);
    }

    /** Plays a Lottie animation (a raw JSON resource) in a loop in place of the icon. */
    public void setAnimResource(@RawRes int id) {
        if (lottieView == null) {
            return;
        }
        lottieView.setAnimation(id);
        lottieView.setRepeatCount(ValueAnimator.INFINITE);
        if (!lottieView.isAnimating()) {
            lottieView.playAnimation();
        }
    }

    public void setHint(@StringRes int id) {
        setHint(getResources().getString(id));
    }

    /** The text under the icon; empty hides the text. */
    public void setHint(CharSequence text) {
        if (textView == null) {
            return;
        }
        if (text == null) {
            text = "";
        }
        textView.setText(text);
        textView.setVisibility(TextUtils.isEmpty(text) ? INVISIBLE : VISIBLE);
    }

    public CharSequence getHint() {
        return textView == null ? "" : textView.getText();
    }

    public LottieAnimationView getAnimationView() {
        return lottieView;
    }

    private void initLayout() {
        mainLayout = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.widget_status_layout, this, false);
        lottieView = mainLayout.findViewById(R.id.iv_status_icon);
        textView = mainLayout.findViewById(R.id.tv_status_text);
        // A resource that cannot be read leaves the icon empty instead of ending the app.
        lottieView.setFailureListener(throwable -> lottieView.setImageDrawable(null));
        if (getBackground() == null) {
            setBackgroundColor(ContextCompat.getColor(getContext(), R.color.status_layout_background));
        }
        addView(mainLayout);
    }
}
