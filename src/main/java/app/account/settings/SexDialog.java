/*
 * Builds a dialog with male, female and cancel options and reports the choice to an optional
 * listener. The Builder inflates sex_dialog and registers itself for clicks on the three text
 * views. Its onClick dismisses the dialog, then calls onSexSelected with the matching SexType or
 * calls onCancel.
 */
package app.account.settings;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.elveria.sheshu.R;
import com.hjq.base.BaseDialog;

import d.app.main.function.account.gender.SexType;

public class SexDialog {

    /**
     * Receives the outcome; each callback gets the dialog that was just dismissed.
     */
    public interface OnSexSelectedListener {
        void onCancel(BaseDialog dialog);

        void onSexSelected(BaseDialog dialog, SexType sex);
    }

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private final TextView maleView;
        private final TextView femaleView;
        private final TextView cancelView;

        private OnSexSelectedListener listener;

        public Builder(Context context) {
            super(context);

            setContentView(R.layout.sex_dialog);

            maleView = findViewById(R.id.tv_male);
            femaleView = findViewById(R.id.tv_female);
            cancelView = findViewById(R.id.tv_cancle);

            setOnClickListener(femaleView, maleView, cancelView);
        }

        public Builder setOnSexSelectedListener(OnSexSelectedListener mListener) {
            this.listener = mListener;
            return this;
        }

        /**
         * Each branch dismisses first, then calls the listener only if one is set; clicks on other
         * views do nothing.
         */
        @Override
        public void onClick(View v) {
            if (v == cancelView) {
                dismiss();
                if (listener != null) {
                    listener.onCancel(getDialog());
                }
            }
            if (v == maleView) {
                dismiss();
                if (listener != null) {
                    listener.onSexSelected(getDialog(), SexType.male);
                }
            }
            if (v == femaleView) {
                dismiss();
                if (listener != null) {
                    listener.onSexSelected(getDialog(), SexType.female);
                }
            }
        }
    }
}
