/*
 * Modal dialog that asks the user to accept or refuse terms shown in a text with links. The back
 * key and outside taps cannot close it, so it ends only through agree or disagree. Each of these
 * passes the choice to the optional listener and then dismisses. Taps on the two links inside the
 * text open web pages in BrowserActivity. The window has no title, a transparent background, and a
 * size set in onStart as a share of the screen.
 */
package app.user.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.elveria.sheshu.R;
import com.elveria.sheshu.ui.activity.BrowserActivity;
import com.hjq.widget.view.AutoLinkStyleTextView;

import com.hjq.base.action.ClickAction;

public class ProtocolDialogFragment extends DialogFragment implements AutoLinkStyleTextView.OnLinkClickListener,
        ClickAction {
    private TextView disagreeView;
    private TextView agreeView;
    private ProtocolListener listener;
    private AutoLinkStyleTextView linkTextView;

    private void initViews(View view) {
        disagreeView = view.findViewById(R.id.tv_disagree);
        agreeView = view.findViewById(R.id.agree);
        linkTextView = view.findViewById(R.id.autoLinkStyleTextView);

        linkTextView.setOnClickCallBack(this);


        setOnClickListener(disagreeView, agreeView);

        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        // Returning true for the back key consumes it, so back never closes the dialog; other keys
        // fall through.
        getDialog().setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
    }

    public static ProtocolDialogFragment newInstance() {
        return new ProtocolDialogFragment();
    }

    @Override
    public void onAgreementItemClick(int position) {
        // Positions 0 and 1 are the first and second links in the text; any other position is
        // ignored.
        if (position == 0) {  //用户服务协议
            BrowserActivity.start(requireActivity(), "https://portal.example/agreementH5");
        } else if (position == 1) {
            BrowserActivity.start(requireActivity(), "https://portal.example/yinsiH5");
        }
    }

    public ProtocolListener getListener() {
        return listener;
    }

    /**
     * Returns this so a caller can chain newInstance().setListener(...) before showing the dialog.
     */
    public ProtocolDialogFragment setListener(ProtocolListener mListener) {
        this.listener = mListener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // The listener is optional; the dialog dismisses either way.
        if (v == disagreeView) {
            if (listener != null) {
                listener.onResult(false);
            }
            dismiss();
        } else if (v == agreeView) {
            if (listener != null) {
                listener.onResult(true);
            }
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requestFeature must run before the window's content is set, which is why it happens here
        // before the view is returned.
        this.getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        this.getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View rootView = inflater.inflate(R.layout.protocol_dialog_fragment_layout, container, false);
        initViews(rootView);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Activity activity = requireActivity();

        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Sets 80% of the width and 45% of the height: a 1080 by 2340 display gives 864 by 1053
        // pixels.
        getDialog().getWindow().setLayout((int) (dm.widthPixels * 0.8), (int) (dm.heightPixels * 0.45));//宽高设置
    }

    @Nullable
    public <V extends View> V findViewById(int id) {
        return null;
    }


    public interface ProtocolListener {
        void onResult(boolean isAgree);
    }

}
