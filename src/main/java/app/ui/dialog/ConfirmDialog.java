package app.ui.dialog;

import android.content.Context;

import com.hjq.base.BaseDialog;

/**
 * The confirm dialog of most screens: title, message and two buttons, built with
 * {@link ConfirmDialogBuilder2} and answered through {@link ConfirmDialogListener2}.
 */
public final class ConfirmDialog {

    private ConfirmDialog() {
    }

    public interface ConfirmDialogListener2 {

        /** The confirm button was tapped; the dialog is already dismissed. */
        void onConfirm(BaseDialog dialog);

        /** The cancel button was tapped; the dialog is already dismissed. */
        default void onCancel(BaseDialog dialog) {
        }
    }

    public static class ConfirmDialogBuilder2 extends BaseMessageDialogBuilder<ConfirmDialogBuilder2> {

        private ConfirmDialogListener2 listener;

        public ConfirmDialogBuilder2(Context context) {
            super(context);
        }

        public ConfirmDialogBuilder2 setListener(ConfirmDialogListener2 listener) {
            this.listener = listener;
            return this;
        }

        public ConfirmDialogBuilder2 setConfirmListener(ConfirmDialogListener2 listener) {
            return setListener(listener);
        }

        @Override
        protected void onConfirmClicked(BaseDialog dialog) {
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
}
