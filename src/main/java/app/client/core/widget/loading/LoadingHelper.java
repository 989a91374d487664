package app.client.core.widget.loading;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.elveria.sheshu.R;
import com.hjq.base.BaseDialog;

/**
 * A small dark box in the middle of the screen: a short tip ("refreshed") by default, or a spinner
 * with a message while something loads ({@link #setLoading(boolean)}). Lists show the tip for a
 * moment after a pull-to-refresh with {@link #showFor(long)}.
 */
public class LoadingHelper extends BaseDialog.Builder<LoadingHelper> {

    private final ProgressBar progressView;
    private final TextView messageView;

    public LoadingHelper(Context context) {
        super(context);
        setContentView(R.layout.dialog_loading_tip);
        setCancelable(false);
        setDimAmount(0f);
        progressView = findViewById(R.id.pb_loading_tip);
        messageView = findViewById(R.id.tv_loading_tip);
        setMessage(R.string.loading_tip_refreshed);
    }

    /** With true, a spinner shows above the message and the message reads "loading". */
    public LoadingHelper setLoading(boolean loading) {
        progressView.setVisibility(loading ? View.VISIBLE : View.GONE);
        if (loading) {
            setMessage(R.string.loading_tip_loading);
        }
        return this;
    }

    public LoadingHelper setMessage(@StringRes int id) {
        return setMessage(getString(id));
    }

    /** The text of the box; empty hides the text. */
    public LoadingHelper setMessage(CharSequence text) {
        messageView.setText(text);
        messageView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        return this;
    }

    public CharSequence getMessage() {
        return messageView.getText();
    }

    public boolean isShowing() {
        return getDialog() != null && getDialog().isShowing();
    }
}
