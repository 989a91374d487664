/*
 * Passes the paths picked in ImageSelectActivity to ImproveInfoFragment.onAvatarSelected, which
 * starts uploading the first one as the avatar.
 */
package app.user.ui;

import com.elveria.sheshu.ui.activity.ImageSelectActivity;

import java.util.List;

public final class ImageSelectCallback implements ImageSelectActivity.OnImageSelectListener {
    public final ImproveInfoFragment presenter;
    public ImageSelectCallback(ImproveInfoFragment presenter) {
        this.presenter = presenter;
    }
    @Override
    public final void onSelected(List<String> list) {
        presenter.onAvatarSelected(list);
    }
}
