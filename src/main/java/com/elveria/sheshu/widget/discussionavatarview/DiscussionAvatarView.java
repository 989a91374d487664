/*
 * Shows a row of overlapping avatar images loaded from URLs and keeps at most maxCount of them.
 * setUrlList rebuilds the whole row at once. addAvatar pushes one new image in and drops the
 * leftmost one once the row is full, either at once or through a one-second slide and cross-fade.
 * onMeasure sizes every child to twice avatarSize and sums the overlapped widths, and onLayout
 * places the children left to right, shifted left by the shared offset field that the animator
 * updates. appendAtEnd decides both where a new child enters the child list and in which order
 * onLayout walks that list, so the removed avatar is always the one shown leftmost.
 */
package com.elveria.sheshu.widget.discussionavatarview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elveria.sheshu.R;

import app.core.common.util.avatar.AvatarAnimationListener;
import app.core.common.util.avatar.AvatarLoader;
import app.core.common.util.avatar.DpUtils;

import java.util.ArrayList;
import java.util.List;

public class DiscussionAvatarView extends ViewGroup {
    /**
     * Pixels by which the whole row is shifted left during the add animation; it is 0 when idle.
     */
    private int offset;
    private Context context;
    private LayoutInflater inflater;
    /**
     * The add animation started most recently, kept so that a later add or setUrlList can cancel
     * it, which also runs its removal.
     */
    private ValueAnimator animator;
    /**
     * When true, new avatars go to the end of the child list and onLayout walks the list forward;
     * when false, they go to index 0 and onLayout walks it backward, so in both modes a new avatar
     * appears on the right.
     */
    private boolean appendAtEnd;
    private boolean animate;
    /**
     * Cap on the number of avatars shown; setUrlList overwrites it with the list size.
     */
    private int maxCount;
    /**
     * A value of -1 makes setUrlList load without a border width; initAttributes replaces it with
     * the attribute value, which defaults to 2.
     */
    private float borderWidth = -1;
    private int borderColor;
    private boolean circleAvatar;
    /**
     * Fraction of a child's width by which each following avatar advances, so 0.5 means each
     * avatar overlaps half of the previous one.
     */
    private float overlapRatio;
    /**
     * Size in pixels converted from dp; onMeasure gives each child twice this, so the default of
     * 13 dp yields 26 dp squares.
     */
    private int avatarSize;
    /**
     * Listener of the latest add call, read by the animation callbacks when they fire, not when
     * they were created.
     */
    private AvatarAnimationListener listener;
    /**
     * Last list passed to setUrlList, held by reference and compared against to skip rebuilding.
     */
    private List<String> urlList;
    
    public DiscussionAvatarView(Context context) {
        this(context, null);
    }
    
    public DiscussionAvatarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public DiscussionAvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }
    
    private void initAttributes(Context context, AttributeSet attrs) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // Defaults: 13 dp size, 0.5 overlap, at most 6 avatars, appending, animating, round
        // avatars, and a red border 2 wide; the array is recycled once read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DiscussionAvatarView);
        if (typedArray != null) {
            int avatarSizeAttr = typedArray.getInteger(0, 13);
            overlapRatio = typedArray.getFloat(7, 0.5f);
            maxCount = typedArray.getInteger(6, 6);
            appendAtEnd = typedArray.getBoolean(3, true);
            animate = typedArray.getBoolean(4, true);
            circleAvatar = typedArray.getBoolean(5, true);
            borderColor = typedArray.getColor(1, Color.RED);
            borderWidth = typedArray.getFloat(2, 2);
            avatarSize = DpUtils.dpToPx(context, avatarSizeAttr);
            typedArray.recycle();
        }
    }
    
    public void addAvatar(String avatarUrl) {
        addAvatarWithListener(avatarUrl, null);
    }
    
    public void addAvatarWithListener(String avatarUrl, AvatarAnimationListener l) {
        // The new listener is stored before the early returns, so a call with an empty URL or a
        // non-positive maxCount still replaces it.
        AvatarAnimationListener previous = listener;
        listener = l;
        if (maxCount <= 0) {
            return;
        }
        if (TextUtils.isEmpty(avatarUrl)) {
            return;
        }
        // Cancelling a running animator makes it call onAnimationEnd, which removes its faded view
        // and notifies the listener; swapping the previous listener back in around the cancel
        // sends that end event to the caller who started that animation.
        if (animator != null) {
            listener = previous;
            animator.cancel();
            listener = l;
        }
        // The count before the add decides whether one avatar must go; with maxCount 6, the
        // seventh add briefly makes 7 children and the removal brings the count back to 6.
        int beforeChildCount = getChildCount();
        final ImageView avatar = (ImageView) inflater.inflate(R.layout.avatar, this, false);
        AvatarLoader.loadAvatarWithBorder(context, avatarUrl, avatar, circleAvatar, borderWidth, borderColor);
        if (appendAtEnd) {
            addView(avatar);
        } else {
            addView(avatar, 0);
        }
        if (beforeChildCount >= maxCount) {
            if (animate) {
                int currentChildCount = getChildCount();
                final View fadingView;
                // 获取将要消失的 view
                if (appendAtEnd) {
                    // With appendAtEnd, the new view is last, so index 0 is the leftmost avatar;
                    // otherwise the new view is at index 0 and the last index is drawn leftmost.
                    fadingView = getChildAt(0);
                } else {
                    fadingView = getChildAt(currentChildCount - 1);
                }
                // 创建动画
                animator = ValueAnimator.ofInt(0, (int) (fadingView.getMeasuredWidth() * overlapRatio));
                // The offset runs from 0 to one overlap step of the leaving view, for example 0 to
                // 26 px for a 52 px avatar at ratio 0.5, so the row slides left by exactly one
                // slot in 1000 ms.
                animator.setDuration(1000);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        offset = (int) animation.getAnimatedValue();
                        final long duration = animation.getDuration();
                        final long currentPlayTime = animation.getCurrentPlayTime();
                        // Alpha is play time over duration, so at 500 ms both the new and the
                        // leaving avatar are at 0.5; requestLayout applies the new offset on each
                        // frame.
                        float alpha = (float) currentPlayTime / duration;
                        avatar.setAlpha(alpha);
                        fadingView.setAlpha(1 - alpha);
                        requestLayout();
                    }
                });
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // Resetting offset while removing the leftmost child leaves the remaining
                        // children exactly where they slid to, with no jump.
                        offset = 0;
                        int childCount = getChildCount();
                        // Alpha is reset on all children because a cancel can end the animation
                        // part way through the fade.
                        for (int i = 0 ; i < childCount ; i++) {
                            View child = getChildAt(i);
                            child.setAlpha(1f);
                        }
                        if (appendAtEnd) {
                            removeViewAt(0);
                        } else {
                            // childCount was read before the removal, so childCount - 1 is the
                            // last child.
                            removeViewAt(childCount - 1);
                        }
                        if (listener != null) {
                            listener.onAnimationEnd();
                        }
                    }
    
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        if (listener != null) {
                            listener.onAnimationStart();
                        }
                    }
                });
                animator.start();
            } else {
                // Without animation, the leftmost avatar is removed immediately.
                offset = 0;
                if (appendAtEnd) {
                    removeViewAt(0);
                } else {
                    removeViewAt(getChildCount() - 1);
                }
            }
        }
    }
    
    /**
     * Replaces the row with one avatar per entry and sets maxCount to the list size. Example with
     * appendAtEnd false and URLs a, b, c: the children get c, b, a, and the backward walk in
     * onLayout shows a, b, c from the left, the same as appending.
     */
    public void setUrlList(ArrayList<String> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        // A new list whose entries are all already in the stored list is skipped, including a
        // shorter subset of it.
        if (urlList != null && urlList.containsAll(list)) {
            return;
        }
        urlList = list;
        if (animator != null) {
            // The running add animation is cancelled first so its end handler removes its view
            // before all views are cleared.
            animator.cancel();
        }
        removeAllViews();
        maxCount = list.size();
        for (int i = 0; i < maxCount; i++) {
            final ImageView imageView = (ImageView) inflater.inflate(R.layout.avatar, this, false);
            if (appendAtEnd) {
                // Null or empty entries still get a child view, left without an image.
                if (list.get(i) != null && !list.get(i).isEmpty()) {
                    if (borderWidth == -1) {
                        AvatarLoader.loadAvatar(context, list.get(i), imageView, circleAvatar, borderColor);
                    } else {
                        AvatarLoader.loadAvatarWithBorder(context, list.get(i), imageView, circleAvatar, borderWidth, borderColor);
                    }
                }
            } else {
                if (list.get(maxCount - i - 1) != null && !list.get(maxCount - i - 1).isEmpty()) {
                    if (borderWidth == -1) {
                        AvatarLoader.loadAvatar(context, list.get(maxCount - i - 1), imageView, circleAvatar, borderColor);
                    } else {
                        AvatarLoader.loadAvatarWithBorder(context, list.get(maxCount - i - 1), imageView, circleAvatar, borderWidth, borderColor);
                    }
                }
            }
            addView(imageView);
        }
    }
    
    public List<String> getUrlList() {
        return urlList;
    }
    
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Each child spans its full width and starts width times overlapRatio to the right of the
        // previous one, with the row beginning at -offset. With 52 px children, ratio 0.5 and
        // offset 0, the bounds are 0-52, 26-78 and 52-104. Drawing follows child index, so with
        // appendAtEnd each avatar covers the one to its left; without it, each covers the one to
        // its right.
        int currentLeft;
        int currentRight;
        int bigc = getChildCount();
        currentLeft = -offset;
        currentRight = -offset;
        for (int j = 0; j < bigc; j++) {
            View vc;
            if (appendAtEnd) {
                vc = getChildAt(j);
            } else {
                vc = getChildAt(bigc - j - 1);
            }
            final int vcMeasuredWidth = vc.getMeasuredWidth();
            final int vcMeasuredHeight = vc.getMeasuredHeight();
            if (j == 0) {
                currentRight += vcMeasuredWidth;
            } else {
                currentRight += vcMeasuredWidth * overlapRatio;
            }
            vc.layout(currentLeft,
                0,
                currentRight,
                vcMeasuredHeight);
            currentLeft += vcMeasuredWidth * overlapRatio;
        }
    }
    
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each child's layout params are forced to a square of avatarSize * 2 before measuring,
        // and the width sums like onLayout: three 52 px children at 0.5 give 104. Only indices
        // below maxCount count, so the extra child present during an add animation does not widen
        // the view. An EXACTLY spec overrides either dimension.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        final int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        final int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        final int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int viewWidth = 0;
        int viewHeight = 0;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            lp.width = lp.height = this.avatarSize * 2;
            child.setLayoutParams(lp);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            final int childMeasuredWidth = child.getMeasuredWidth();
            final int childMeasuredHeight = child.getMeasuredHeight();
            if (i < maxCount) {
                if (i == 0) {
                    viewWidth += childMeasuredWidth;
                } else {
                    // The compound assignment truncates the float product on each step.
                    viewWidth += childMeasuredWidth * overlapRatio;
                }
            }
            viewHeight = Math.max(viewHeight, childMeasuredHeight);
        }
        setMeasuredDimension((widthMode == MeasureSpec.EXACTLY) ? widthSize : viewWidth,
            (heightMode == MeasureSpec.EXACTLY) ? height : viewHeight);
    }
    
    /**
     * Lowers the cap and removes the surplus from the leftmost end at once, without animation; for
     * example, 8 children and a cap of 5 lose 3. Raising the cap adds nothing.
     */
    public void setMaxCount(int i) {
        this.maxCount = i;
        int currentChildCount = getChildCount();
        if (currentChildCount > this.maxCount) {
            // The loop bound is fixed before removing, since getChildCount shrinks with each
            // removal.
            for (int j = 0 ; j < (currentChildCount - this.maxCount) ; j++) {
                if (appendAtEnd) {
                    removeViewAt(0);
                } else {
                    removeViewAt(getChildCount() - 1);
                }
            }
        }
    }
}
