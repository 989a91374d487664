package app.ui;

import androidx.annotation.StringRes;

/**
 * Each default forwards to ToastHelper, so overriding one method changes only that kind of toast.
 */
public interface ToastView {
    /** Show a toast by string resource ID. */
    default void showResToast(@StringRes int stringId) {
        ToastHelper.showResToast(this, stringId);
    }

    /** Show a toast by text string. */
    default void showTextToast(CharSequence text) {
        ToastHelper.showTextToast(this, text);
    }

    /** Show a toast of any object. */
    default void showObjectToast(Object clickListener) {
        ToastHelper.showObjectToast(this, clickListener);
    }
}
