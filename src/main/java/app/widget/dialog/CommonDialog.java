package app.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.elveria.sheshu.R;
import com.hjq.base.BaseDialog;

/**
 * A message dialog with a title, a message, a confirm button and an optional cancel button.
 * A null or empty cancel text hides the cancel button. Both buttons dismiss the dialog, then tell
 * the listener.
 */
public final class CommonDialog {

    private CommonDialog() {
    }

    public interface OnListener {

        void onConfirm(BaseDialog dialog);

        default void onCancel(BaseDialog dialog) {
        }
    }

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private final TextView titleView;
        private final TextView messageView;
        private final TextView cancelView;
        private final View lineView;
        private final TextView confirmView;
        private OnListener listener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.common_dialog);
            titleView = findViewById(R.id.tv_common_dialog_title);
            messageView = findViewById(R.id.tv_common_dialog_message);
            cancelView = findViewById(R.id.tv_common_dialog_cancel);
            lineView = findViewById(R.id.v_common_dialog_line);
            confirmView = findViewById(R.id.tv_common_dialog_confirm);
            setOnClickListener(cancelView, confirmView);
        }

        public Builder setTitle(@StringRes int id) {
            return setTitle(getString(id));
        }

        public Builder setTitle(CharSequence text) {
            titleView.setText(text);
            titleView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            return this;
        }

        public Builder setMessage(@StringRes int id) {
            return setMessage(getString(id));
        }

        public Builder setMessage(CharSequence text) {
            messageView.setText(text);
            return this;
        }

        public Builder setConfirm(@StringRes int id) {
            return setConfirm(getString(id));
        }

        public Builder setConfirm(CharSequence text) {
            confirmView.setText(text);
            return this;
        }

        public Builder setCancel(@StringRes int id) {
            return setCancel(getString(id));
        }

        public Builder setCancel(CharSequence text) {
            cancelView.setText(text);
            int visibility = TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE;
            cancelView.setVisibility(visibility);
            lineView.setVisibility(visibility);
            return this;
        }

        public Builder setListener(OnListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public void onClick(View view) {
            BaseDialog dialog = getDialog();
            dismiss();
            if (listener == null) {
                return;
            }
            if (view == confirmView) {
                listener.onConfirm(dialog);
            } else if (view == cancelView) {
                listener.onCancel(dialog);
            }
        }
    }
}
