/*
 * Connects the shared message dialog to a MessageDialogListener. The base builder dismisses the
 * dialog, and the two hooks then forward confirm or cancel to the listener.
 */
package app.ui.dialog.message;

import android.content.Context;

import com.hjq.base.BaseDialog;

import app.ui.dialog.BaseMessageDialogBuilder;
import app.ui.dialog.MessageDialogListener;

/** Builder of the message dialog: title, message, cancel and confirm, answered through a {@link MessageDialogListener}. */
public class MessageDialog extends BaseMessageDialogBuilder<MessageDialog> {

    private MessageDialogListener listener;

    public MessageDialog(Context context) {
        super(context);
    }

    public MessageDialog setListener(MessageDialogListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onConfirmClicked(BaseDialog dialog) {
        // With no listener set, the tap only closes the dialog.
        if (listener != null) {
            listener.onConfirm(dialog);
        }
    }

    @Override
    protected void onCancelClicked(BaseDialog dialog) {
        if (listener != null) {
            listener.onCancel(dialog);
        }
    }
}
