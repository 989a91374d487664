package app.ui.dialog;

import com.hjq.base.BaseDialog;

/** Answer of a {@link app.ui.dialog.message.MessageDialog}; the dialog is dismissed before either call. */
public interface MessageDialogListener {

    void onConfirm(BaseDialog dialog);

    void onCancel(BaseDialog dialog);
}
