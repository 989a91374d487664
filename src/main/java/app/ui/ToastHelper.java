package app.ui;

import com.hjq.toast.ToastUtils;

/**
 * Toast 工具方法——{@link ToastView} 的默认方法委托至此。
 */
public final class ToastHelper {
    /** Show a toast by string resource ID. */
    public static void showResToast(ToastView presenter, int stringId) {
        ToastUtils.show(stringId);
    }

    /** Show a toast by text string. */
    public static void showTextToast(ToastView presenter, CharSequence text) {
        ToastUtils.show(text);
    }

    /** Show a toast of any object. */
    public static void showObjectToast(ToastView presenter, Object clickListener) {
        // Accepts any object; despite the parameter name, nothing limits it to a click listener.
        ToastUtils.show(clickListener);
    }

    private ToastHelper() {
    }
}
