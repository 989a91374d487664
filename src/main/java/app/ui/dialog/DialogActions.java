package app.ui.dialog;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.elveria.sheshu.R;
import com.hjq.base.BaseDialog;
import com.hjq.toast.ToastUtils;

import org.aspectj.lang.JoinPoint;

import com.hjq.base.action.AnimAction;

/** Dialogs the home screen raises by itself. */
public final class DialogActions {

    private DialogActions() {
    }

    /**
     * The app update dialog: the new version, what changed, "以后再说" and "立即更新". Updating
     * hands the download address to the system (the browser or a download app fetches the
     * package). A forced update has no "以后再说", cannot be dismissed, and stays up after
     * "立即更新" so the old version cannot be used.
     */
    public static class DialogActionTarget extends BaseDialog.Builder<DialogActionTarget> {

        private final TextView titleView;
        private final TextView logView;
        private final TextView laterView;
        private final View dividerView;
        private final TextView updateView;
        private boolean forceUpdate;
        private String downloadUrl;

        public DialogActionTarget(Context context) {
            super(context);
            setContentView(R.layout.core_b_dialog_update);
            setAnimStyle(AnimAction.ANIM_STYLE);
            titleView = findViewById(R.id.core_b_update_title);
            logView = findViewById(R.id.core_b_update_log);
            laterView = findViewById(R.id.core_b_update_later);
            dividerView = findViewById(R.id.core_b_update_divider);
            updateView = findViewById(R.id.core_b_update_now);
            setOnClickListener(laterView, updateView);
        }

        public DialogActionTarget setVersion(String version) {
            titleView.setText(getContext().getString(R.string.core_b_update_title, version == null ? "" : version));
            return this;
        }

        public DialogActionTarget setUpdateLog(CharSequence log) {
            logView.setText(log);
            logView.setVisibility(TextUtils.isEmpty(log) ? View.GONE : View.VISIBLE);
            return this;
        }

        public DialogActionTarget setDownloadUrl(String url) {
            this.downloadUrl = url;
            return this;
        }

        public DialogActionTarget setForceUpdate(boolean force) {
            this.forceUpdate = force;
            laterView.setVisibility(force ? View.GONE : View.VISIBLE);
            dividerView.setVisibility(force ? View.GONE : View.VISIBLE);
            setCancelable(!force);
            return this;
        }

        @Override
        public void onClick(View view) {
            if (view == laterView) {
                dismiss();
            } else if (view == updateView) {
                startDownload();
            }
        }

        /** Hands the package address to the system; closes the dialog unless the update is forced. */
        private void startDownload() {
            if (TextUtils.isEmpty(downloadUrl)) {
                ToastUtils.show(getString(R.string.core_b_update_no_url));
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                getContext().startActivity(intent);
                ToastUtils.show(getString(R.string.core_b_update_downloading));
            } catch (ActivityNotFoundException e) {
                ToastUtils.show(getString(R.string.core_b_update_download_fail));
                return;
            }
            if (!forceUpdate) {
                dismiss();
            }
        }

        /** The download step as its first woven advice (the network check) runs it. */
        public static void invokeAdvisedBody(DialogActionTarget target, JoinPoint joinPoint) {
            if (target != null) {
                target.startDownload();
            }
        }

        /** The download step as its second woven advice (the storage permission) runs it. */
        public static void invokeSecondAdvisedBody(DialogActionTarget target, JoinPoint joinPoint) {
            if (target != null) {
                target.startDownload();
            }
        }
    }
}
