package app.ui.dialog.input;

import com.hjq.base.BaseDialog;

/** Told which button of an {@link InputDialogBuilder} dialog was tapped; the dialog stays open. */
public interface InputDialogListener {

    /** Confirm was tapped; {@code content} is the text typed in (empty when nothing was typed). */
    void onConfirm(BaseDialog dialog, String content);

    /** Cancel was tapped. */
    default void onCancel(BaseDialog dialog) {
    }
}
