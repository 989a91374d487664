/*
 * Builds the centred message dialog from a single layout and leaves the answer to a subclass. The
 * constructor inflates the layout, finds its five views and routes both button clicks to onClick.
 * Each setter writes straight into a view and returns the builder, so calls chain before show().
 * Every resource-id overload and every alias setter ends in one of four CharSequence setters.
 * Those are setTitle, setMessage, setConfirm and setCancel. onClick picks the button, dismisses
 * the dialog and only then calls the matching abstract hook.
 */
package app.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.elveria.sheshu.R;
import com.hjq.base.BaseDialog;

import com.hjq.base.action.AnimAction;

/**
 * The centred message dialog behind ConfirmDialog, MessageDialog and MessageDialogBuilder: an
 * optional title, a message, and a cancel and a confirm button. Either button dismisses the dialog
 * and then reports to the listener the subclass holds. An empty cancel text hides the cancel button.
 */
public abstract class BaseMessageDialogBuilder<B extends BaseMessageDialogBuilder<B>>
        extends BaseDialog.Builder<B> {

    private final TextView titleView;
    private final TextView messageView;
    private final TextView cancelView;
    private final View buttonDivider;
    private final TextView confirmView;

    protected BaseMessageDialogBuilder(Context context) {
        super(context);
        setContentView(R.layout.core_b_dialog_message);
        setAnimStyle(AnimAction.ANIM_STYLE);
        titleView = findViewById(R.id.core_b_message_title);
        messageView = findViewById(R.id.core_b_message_text);
        cancelView = findViewById(R.id.core_b_message_cancel);
        buttonDivider = findViewById(R.id.core_b_message_button_divider);
        confirmView = findViewById(R.id.core_b_message_confirm);
        // Only the two buttons are registered, so taps on the title or the message never reach
        // onClick.
        setOnClickListener(cancelView, confirmView);
    }

    /**
     * The cast holds because each subclass passes itself as B, for example MessageDialog extends
     * BaseMessageDialogBuilder<MessageDialog>.
     */
    @SuppressWarnings("unchecked")
    private B self() {
        return (B) this;
    }

    /**
     * An id of 0 becomes null instead of calling getText(0), which would throw
     * Resources.NotFoundException. So setTitle(0) hides the title and setCancel(0) hides the
     * cancel button.
     */
    private CharSequence text(@StringRes int id) {
        return id == 0 ? null : getContext().getText(id);
    }

    public B setTitle(@StringRes int id) {
        return setTitle(text(id));
    }

    public B setTitle(CharSequence title) {
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return self();
    }

    public B setMessage(@StringRes int id) {
        return setMessage(text(id));
    }

    /**
     * Unlike the title, the message view stays visible even when the text is null or empty.
     */
    public B setMessage(CharSequence message) {
        messageView.setText(message);
        return self();
    }

    public B setMessageRes(@StringRes int id) {
        return setMessage(id);
    }

    public B setConfirm(@StringRes int id) {
        return setConfirm(text(id));
    }

    public B setConfirm(CharSequence text) {
        confirmView.setText(text);
        return self();
    }

    /**
     * setConfirmText, setPositiveText and setPositiveButton all forward to setConfirm, and the
     * cancel-side aliases forward to setCancel in the same way.
     */
    public B setConfirmText(CharSequence text) {
        return setConfirm(text);
    }

    public B setPositiveText(CharSequence text) {
        return setConfirm(text);
    }

    public B setPositiveButton(CharSequence text) {
        return setConfirm(text);
    }

    public B setCancel(@StringRes int id) {
        return setCancel(text(id));
    }

    /** Null or empty text hides the cancel button. */
    public B setCancel(CharSequence text) {
        cancelView.setText(text);
        int visibility = TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE;
        cancelView.setVisibility(visibility);
        // The divider shares the cancel button's visibility, so no stray divider is left beside a
        // lone confirm button.
        buttonDivider.setVisibility(visibility);
        return self();
    }

    public B setCancelText(CharSequence text) {
        return setCancel(text);
    }

    public B setNegativeText(CharSequence text) {
        return setCancel(text);
    }

    public B setNegativeButton(CharSequence text) {
        return setCancel(text);
    }

    /** The message view, for styling it before show(). */
    public TextView getMessageView() {
        return messageView;
    }

    @Override
    public void onClick(View view) {
        if (view == confirmView) {
            // The dialog is dismissed before the hook runs. A listener that opens another dialog
            // or leaves the screen therefore does so with this one already closed.
            dismiss();
            onConfirmClicked(getDialog());
        } else if (view == cancelView) {
            dismiss();
            onCancelClicked(getDialog());
        }
    }

    /**
     * Each subclass forwards this to its own listener, which may be unset.
     */
    protected abstract void onConfirmClicked(BaseDialog dialog);

    protected abstract void onCancelClicked(BaseDialog dialog);
}
