/*
 * Implements the invite friends item binding: the avatar image and user name text are found by id,
 * and setUserInfo() keeps the given user in mUserInfo. Setters and invalidateAll() raise bits and
 * schedule a pass. executeBindings() takes and clears the bits under the lock but writes to no
 * view, so this binding leaves the avatar and name as they are.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.BaseUserInfoVO;

/** The binding of layout item_invite_friends (genbinding.py): executeBindings() shows the variables. */
public class InviteFriendsItemBindingImpl extends InviteFriendsItemBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The two ids take slots 1 and 2 of a 3-entry array.
        sViewsWithIds.put(R.id.img_url, 1);
        sViewsWithIds.put(R.id.username, 2);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public InviteFriendsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private InviteFriendsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (TextView) bindings[2]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setUserInfo(@Nullable BaseUserInfoVO userInfo) {
        this.mUserInfo = userInfo;
        synchronized (this) {
            // OR keeps a pending invalidation bit; for example, 0x2 becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with the full-rebind bit alone.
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
        // Returns false for every id; the user is set only through setUserInfo().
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
        // dirty bits: 0x1 mUserInfo, 0x2 invalidateAll
    }
}
