/** Stand-in for hjq ToastUtils (not served by Maven Central): shows one android.widget.Toast at a time, from any thread. */
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.hjq.toast.IToastInterceptor;
import com.toolkit.toast.style.ToastStyle;

public final class ToastUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static Application application;
    private static ToastStyle style;
    private static IToastInterceptor interceptor;
    private static Toast current;

    private ToastUtils() {
    }

    public static void init(Application app, ToastStyle toastStyle) {
        application = app;
        style = toastStyle != null ? toastStyle : new ToastStyle(app);
    }

    public static void setInterceptor(IToastInterceptor toastInterceptor) {
        interceptor = toastInterceptor;
    }

    public static void show(int id) {
        checkInit();
        show(application.getResources().getText(id));
    }

    public static void show(Object object) {
        show(object != null ? object.toString() : "null");
    }

    /** Null or empty text shows nothing. */
    @SuppressWarnings("deprecation")
    public static void show(CharSequence text) {
        checkInit();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            MAIN.post(() -> show(text));
            return;
        }
        Toast toast = Toast.makeText(application, text, text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.setView(style.createView(application, text));
        toast.setGravity(style.getGravity(), 0, 0);
        if (interceptor != null && interceptor.intercept(toast, text)) {
            return;
        }
        if (current != null) {
            current.cancel();
        }
        current = toast;
        toast.show();
    }

    private static void checkInit() {
        if (application == null) {
            throw new IllegalStateException("ToastUtils is not initialised: call ToastUtils.init(application, style) first");
        }
    }
}
