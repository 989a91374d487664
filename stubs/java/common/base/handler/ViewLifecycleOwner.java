/** Stand-in for hjq base's HandlerAction (not served by Maven Central): posts to the main thread, tagged with this object. */
package common.base.handler;

import android.os.Handler;

public interface ViewLifecycleOwner {

    default Handler getHandler() {
        return ViewLifecycleHelper.getHandler(this);
    }

    default boolean post(Runnable r) {
        return ViewLifecycleHelper.post(this, r);
    }

    default boolean postDelayed(Runnable r, long delayMillis) {
        return ViewLifecycleHelper.postDelayed(this, r, delayMillis);
    }

    default boolean postWithDelay(Runnable r, long delayMillis) {
        return ViewLifecycleHelper.postWithDelay(this, r, delayMillis);
    }

    default void removeCallbacks(Runnable r) {
        ViewLifecycleHelper.removeCallbacks(this, r);
    }

    /** Removes everything this object posted. */
    default void clearCallbacks() {
        ViewLifecycleHelper.clearCallbacks(this);
    }
}
