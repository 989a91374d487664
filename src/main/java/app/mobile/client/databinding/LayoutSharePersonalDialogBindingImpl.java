/*
 * Fills the personal share card from two variables with separate dirty bits. setUser, setUserInfo
 * and invalidateAll set bits and call requestRebind. executeBindings snapshots and clears the bits
 * under the lock, then refreshes only the views whose variable changed.
 */
package app.mobile.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.elveria.sheshu.R;
import app.util.ImageBindingAdapters;
import com.elveria.sheshu.http.module.database.UserStatisticsVO;
import com.elveria.sheshu.http.module.database.UserVO;

/** The binding of layout layout_share_personal_dialog (genbinding.py): executeBindings() shows the variables. */
public class LayoutSharePersonalDialogBindingImpl extends LayoutSharePersonalDialogBinding {
    /**
     * Slots: avatar 2, name 3, about 4, counts 5, register time 6, QR code 7; the root serves as
     * bgLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.avatar_image, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.about_text, 4);
        sViewsWithIds.put(R.id.count_text, 5);
        sViewsWithIds.put(R.id.register_time_text, 6);
        sViewsWithIds.put(R.id.qr_code, 7);
    }

    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutSharePersonalDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover indices 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private LayoutSharePersonalDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (LinearLayout) root,
                (ImageView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (ImageView) bindings[7]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setUser(@Nullable UserVO user) {
        this.mUser = user;
        synchronized (this) {
            // OR keeps bits set by setUserInfo or invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setUserInfo(@Nullable UserStatisticsVO userInfo) {
        this.mUserInfo = userInfo;
        synchronized (this) {
            // OR, so a pending user change is not lost.
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment drops pending 0x1 and 0x2, but 0x4 matches both masks, 0x5 and 0x6, so
            // every bound view is rebound.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id; the variables are set only through their setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so edits to the user or statistics objects show only after their
        // setter or invalidateAll runs again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            // Clearing together with the read lets a setter called during this pass set a bit for
            // the next pass.
            dirty = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // dirty bits: 0x1 mUser, 0x2 mUserInfo, 0x4 invalidateAll
        if ((dirty & 0x5L) != 0) {
            // Reached when the dirty bits match 0x5, that is a user change or invalidateAll; after
            // only setUserInfo, 0x2 & 0x5 = 0 and these views stay as they are.
            UserVO user = mUser;
            nameText.setText(user != null ? user.getUsername() : null);
            aboutText.setText(user != null ? user.getAbout() : null);
            ImageBindingAdapters.bindAvatar(avatarImage, user != null ? user.getAvatar_url() : null);
        }
        // Mask 0x6 covers setUserInfo and invalidateAll: after only setUser, 0x1 & 0x6 = 0, so the
        // counters are left alone.
        if ((dirty & 0x6L) != 0) {
            UserStatisticsVO info = mUserInfo;
            // The counts are formatted only when statistics exist; otherwise the text is set to
            // null.
            countText.setText(info == null ? null : getRoot().getContext().getString(R.string.share_user_counts,
                    info.getArticle_count(), info.getMap_count(), info.getFans_count()));
        }
    }
}
