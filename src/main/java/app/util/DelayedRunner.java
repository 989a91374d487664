package app.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a callback on the main thread after a delay, once or repeatedly. One runner holds one task:
 * scheduling again replaces the pending one, and {@link #cancel()} drops it.
 */
public class DelayedRunner {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Runnable pending;

    public interface AnimationCallback {

        /**
         * Called on the main thread when the delay has passed; {@code number} counts the calls of
         * a repeating runner from 0, and is 0 for a single run.
         */
        void onDelayed(long number);
    }

    /** Runs {@code callback} once, {@code delay} milliseconds from now. */
    public void postDelayed(long delay, AnimationCallback callback) {
        cancel();
        Runnable task = new Runnable() {
            @Override
            public void run() {
                if (pending == this) {
                    pending = null;
                }
                callback.onDelayed(0);
            }
        };
        pending = task;
        MAIN.postDelayed(task, Math.max(0, delay));
    }

    /** Same as {@link #postDelayed(long, AnimationCallback)}. */
    public void start(long delay, AnimationCallback callback) {
        postDelayed(delay, callback);
    }

    /** Same as {@link #postDelayed(long, AnimationCallback)}. */
    public void delay(long delay, AnimationCallback callback) {
        postDelayed(delay, callback);
    }

    /** Same as {@link #postDelayed(long, AnimationCallback)}. */
    public void schedule(long delay, AnimationCallback callback) {
        postDelayed(delay, callback);
    }

    /** Same as {@link #postDelayed(long, AnimationCallback)}. */
    public void runAfter(long delay, AnimationCallback callback) {
        postDelayed(delay, callback);
    }

    /** Same as {@link #postDelayed(long, AnimationCallback)}. */
    public void timer(long delay, AnimationCallback callback) {
        postDelayed(delay, callback);
    }

    /** Runs {@code callback} every {@code period} milliseconds, the first time one period from now, until cancelled. */
    public void interval(long period, AnimationCallback callback) {
        cancel();
        long step = Math.max(1, period);
        Runnable task = new Runnable() {
            private long count;

            @Override
            public void run() {
                if (pending != this) {
                    return;
                }
                MAIN.postDelayed(this, step);
                callback.onDelayed(count++);
            }
        };
        pending = task;
        MAIN.postDelayed(task, step);
    }

    /** Drops the pending task, if any. */
    public void cancel() {
        if (pending != null) {
            MAIN.removeCallbacks(pending);
            pending = null;
        }
    }
}
