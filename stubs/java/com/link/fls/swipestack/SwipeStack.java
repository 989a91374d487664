/** Stand-in for SwipeStack (not served by Maven Central): a stack of swipeable card views. */
package com.link.fls.swipestack;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;

/**
 * Shows the adapter's views as a stack, the current item on top with the next ones behind; a horizontal drag
 * past a third of the width, or swipeTopViewToLeft/Right, swipes the top view away and tells the listener.
 */
public class SwipeStack extends ViewGroup {
    private static final int STACK_SIZE = 3;

    private Adapter adapter;
    private SwipeStackListener listener;
    private int currentPosition;
    private float downX;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillStack();
        }
    };

    public SwipeStack(Context context) {
        this(context, null);
    }

    public SwipeStack(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeStack(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        currentPosition = 0;
        fillStack();
    }

    public void setListener(SwipeStackListener listener) {
        this.listener = listener;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void swipeTopViewToLeft() {
        swipe(false);
    }

    public void swipeTopViewToRight() {
        swipe(true);
    }

    private void swipe(boolean right) {
        if (adapter == null || currentPosition >= adapter.getCount()) return;
        int swiped = currentPosition++;
        // The top view is removed at once, without the swipe-out animation the SwipeStack library
        // plays.
        fillStack();
        if (listener != null) {
            if (right) listener.onViewSwipedToRight(swiped);
            else listener.onViewSwipedToLeft(swiped);
            if (currentPosition >= adapter.getCount()) listener.onStackEmpty();
        }
    }

    /** The top view is the last child, so it is drawn over the ones behind it. */
    private void fillStack() {
        removeAllViewsInLayout();
        if (adapter != null) {
            int last = Math.min(adapter.getCount(), currentPosition + STACK_SIZE) - 1;
            for (int position = last; position >= currentPosition; position--) {
                View child = adapter.getView(position, null, this);
                addViewInLayout(child, -1, generateDefaultLayoutParams(), true);
            }
        }
        requestLayout();
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                // Only the release point is checked here; in the library the top view follows the
                // finger while it is dragged.
                if (Math.abs(dx) > getWidth() / 3f) swipe(dx > 0);
                return true;
            default:
                return true;
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = Math.max(height, child.getMeasuredHeight());
        }
        setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Every card is laid out at the same spot, with no offset, scaling or rotation for the
            // cards behind the top one; the library spaces and scales them.
            child.layout(getPaddingLeft(), getPaddingTop(),
                    getPaddingLeft() + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
        }
    }

    public interface SwipeStackListener {
        void onViewSwipedToLeft(int position);

        void onViewSwipedToRight(int position);

        void onStackEmpty();
    }
}
