/*
 * Fills one row of the follow list from a BaseUserInfoVO. setBaseUserInfo stores the value and
 * sets bit 0x1, invalidateAll sets 0x2, and both ask for a rebind. executeBindings then reads the
 * nested user info, binds the avatar and name, and shows either the follow text or the followed
 * text.
 */
package app.databinding;

import com.elveria.sheshu.http.module.UserInfoVO;
import app.util.ImageLoader;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.BaseUserInfoVO;

/** The binding of layout follow_item (genbinding.py): executeBindings() shows the variables. */
public class FollowItemBindingImpl extends FollowItemBinding {
    /**
     * Slots 1 to 5 match the casts in the private constructor, and the 6 passed to mapBindings is
     * the highest slot plus one.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.img_url, 1);
        sViewsWithIds.put(R.id.rl_follow, 2);
        sViewsWithIds.put(R.id.tv_follow, 3);
        sViewsWithIds.put(R.id.tv_followed, 4);
        sViewsWithIds.put(R.id.tv_username, 5);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public FollowItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FollowItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (RelativeLayout) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[5]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setBaseUserInfo(@Nullable BaseUserInfoVO baseUserInfo) {
        // The value is written before the bit is set, so the pass triggered next reads it.
        this.baseUserInfo = baseUserInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending 0x1. executeBindings binds everything for either bit, so no
            // change is skipped.
            mDirtyFlags = 0x2L;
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // dirty bits: 0x1 baseUserInfo, 0x2 invalidateAll
        if ((dirty & 0x3L) != 0) {
            // A null baseUserInfo and a null user_info both lead to a null user, which binds a
            // null avatar url and an empty name.
            UserInfoVO user = baseUserInfo == null ? null : baseUserInfo.getUser_info();
            ImageLoader.loadAvatar(imgUrl, user == null ? null : user.getAvatar_url());
            usernameText.setText(user == null ? null : user.getUsername());
            // Example: is_followed true hides followText and shows followedText, while false or a
            // null user does the reverse, so exactly one of the two is visible after each pass.
            boolean followed = user != null && user.isIs_followed();
            followText.setVisibility(followed ? View.GONE : View.VISIBLE);
            followedText.setVisibility(followed ? View.VISIBLE : View.GONE);
        }
    }
}
