package dialog;

import com.hjq.http.config.IRequestApi;

import app.home.feed.MoreDialogBuilderFragment;

/**
 * Told once the legacy article menu (MoreDialogBuilderFragment) has finished what was picked in
 * it: an article, comment or reply deleted, or the author blocked.
 */
public interface DialogCallback extends MoreDialogBuilderFragment.MoreListener {

    void onFinish();

    @Override
    default void onRequestComplete(IRequestApi req) {
    }

    @Override
    default void onBlocked() {
        onFinish();
    }

    @Override
    default void onDeleted() {
        onFinish();
    }
}
