/*
 * Provides a static hook that takes a sex listener and a dialog, with an empty body.
 */
package app.account.settings;

import com.hjq.base.BaseDialog;

public final class SexDialogHelper {

    // Intentionally does nothing.
    public static void attachListener(SexDialog.OnSexSelectedListener listener, BaseDialog dialog) {
    }
}
