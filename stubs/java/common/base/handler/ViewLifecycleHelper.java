/** Stand-in for hjq base's HandlerAction bodies (not served by Maven Central): one main-thread Handler, callbacks tagged per owner. */
package common.base.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public final class ViewLifecycleHelper {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private ViewLifecycleHelper() {
    }

    public static Handler getHandler(ViewLifecycleOwner owner) {
        return HANDLER;
    }

    public static boolean post(ViewLifecycleOwner owner, Runnable r) {
        return postDelayed(owner, r, 0);
    }

    public static boolean postDelayed(ViewLifecycleOwner owner, Runnable r, long delayMillis) {
        return HANDLER.postAtTime(r, owner, SystemClock.uptimeMillis() + Math.max(0, delayMillis));
    }

    public static boolean postWithDelay(ViewLifecycleOwner owner, Runnable r, long delayMillis) {
        return postDelayed(owner, r, delayMillis);
    }

    public static void removeCallbacks(ViewLifecycleOwner owner, Runnable r) {
        HANDLER.removeCallbacks(r, owner);
    }

    public static void clearCallbacks(ViewLifecycleOwner owner) {
        HANDLER.removeCallbacksAndMessages(owner);
    }
}
