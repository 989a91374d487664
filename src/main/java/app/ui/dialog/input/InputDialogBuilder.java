/*
 * Builds a centred dialog for entering one line of text. The constructor inflates the layout and
 * sends both button clicks to onClick. setTitle hides the title when it is null or empty. onClick
 * never dismisses. It only reports the tapped button, so the listener must dismiss the dialog
 * itself, for example after checking the typed text.
 */
package app.ui.dialog.input;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elveria.sheshu.R;
import com.hjq.base.BaseDialog;

import com.hjq.base.action.AnimAction;

/**
 * A centred dialog with a title, one line of text input and cancel / confirm buttons. The buttons
 * only report to the listener, which decides whether to dismiss.
 */
public class InputDialogBuilder extends BaseDialog.Builder<InputDialogBuilder> {

    private final TextView titleView;
    private final EditText inputView;
    private final TextView cancelView;
    private final TextView confirmView;
    private InputDialogListener listener;

    public InputDialogBuilder(Context context) {
        super(context);
        setContentView(R.layout.input_dialog);
        setAnimStyle(AnimAction.ANIM_STYLE);
        titleView = findViewById(R.id.input_dialog_title);
        inputView = findViewById(R.id.input_dialog_content);
        cancelView = findViewById(R.id.input_dialog_cancel);
        confirmView = findViewById(R.id.input_dialog_confirm);
        setOnClickListener(cancelView, confirmView);
    }

    public InputDialogBuilder setTitle(CharSequence title) {
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public InputDialogBuilder setListener(InputDialogListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View view) {
        // Without a listener, taps on either button do nothing at all.
        if (listener == null) {
            return;
        }
        if (view == confirmView) {
            // The text is read at the moment of the tap and passed on as typed, without trimming.
            listener.onConfirm(getDialog(), inputView.getText().toString());
        } else if (view == cancelView) {
            listener.onCancel(getDialog());
        }
    }
}
