package d.app.main.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches a screen's root view for the soft keyboard: when the visible part of the window shrinks
 * by more than a quarter of the root's height, the keyboard is taken to be open.
 */
public final class KeyboardHelper {

    private KeyboardHelper() {
    }

    public interface KeyboardListener {

        /**
         * The keyboard opened or closed. {@code visibleHeight} is the height it covers, in pixels
         * (0 when closed).
         */
        void onKeyboardChange(int visibleHeight, boolean isVisible);
    }

    /**
     * Reports keyboard changes on {@code root}'s window to {@code listener} until the view is
     * detached. Only changes are reported; the state at registration counts as closed.
     */
    public static void register(View root, KeyboardListener listener) {
        if (root == null || listener == null) {
            return;
        }
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean visible;
            private int height;

            @Override
            public void onGlobalLayout() {
                Rect frame = new Rect();
                root.getWindowVisibleDisplayFrame(frame);
                int rootHeight = root.getRootView().getHeight();
                int covered = Math.max(0, rootHeight - frame.bottom);
                boolean nowVisible = rootHeight > 0 && covered > rootHeight / 4;
                int nowHeight = nowVisible ? covered : 0;
                if (nowVisible != visible || nowHeight != height) {
                    visible = nowVisible;
                    height = nowHeight;
                    listener.onKeyboardChange(nowHeight, nowVisible);
                }
            }
        };
        root.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        root.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
                v.removeOnAttachStateChangeListener(this);
            }
        });
    }
}
