package com.elveria.sheshu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * The bottom sheet of the map pages (set as app:layout_behavior on the sheet). Its callback also
 * gets the sheet's top edge in its parent (y), which the place page uses to snap the sheet open or
 * closed by where a drag stopped.
 */
public class MyBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    /** State changes and slides of the sheet; y is the sheet's top in its parent, in pixels. */
    public abstract static class BottomSheetCallback {
        public abstract void onStateChanged(@NonNull View bottomSheet, int newState, int y);

        public abstract void onSlide(@NonNull View bottomSheet, float slideOffset);
    }

    private BottomSheetBehavior.BottomSheetCallback registered;

    public MyBottomSheetBehavior() {
        super();
    }

    public MyBottomSheetBehavior(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /** Replaces the sheet's callback (null removes it). */
    public void setBottomSheetCallback(@Nullable final BottomSheetCallback callback) {
        if (registered != null) {
            removeBottomSheetCallback(registered);
            registered = null;
        }
        if (callback == null) {
            return;
        }
        registered = new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                callback.onStateChanged(bottomSheet, newState, bottomSheet.getTop());
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                callback.onSlide(bottomSheet, slideOffset);
            }
        };
        addBottomSheetCallback(registered);
    }

    /** The behavior of a sheet laid out in a CoordinatorLayout with this behavior. */
    @SuppressWarnings("unchecked")
    @NonNull
    public static <V extends View> MyBottomSheetBehavior<V> from(@NonNull V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior<?> behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
        if (!(behavior instanceof MyBottomSheetBehavior)) {
            throw new IllegalArgumentException("The view is not associated with MyBottomSheetBehavior");
        }
        return (MyBottomSheetBehavior<V>) behavior;
    }
}
