/*
 * Binds one item_im_users cell to a MemberInfoItemVo. setVo stores the member and raises bit 0x1.
 * invalidateAll replaces the flags with 0x2. Both request a rebind. executeBindings takes and
 * clears the flags under the lock, then, when either bit was set, loads the avatar URL from the
 * member's user_info into the avatar image.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import app.util.ImageLoader;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.map.MemberInfoItemVo;

/** The binding of layout item_im_users (genbinding.py): executeBindings() shows the variables. */
public class ItemImUsersBindingImpl extends ItemImUsersBinding {
    /**
     * Slots 1 to 3 of the bindings array, matching the cast order in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_avatar, 1);
        sViewsWithIds.put(R.id.iv_action, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
    }

    /**
     * Every bit is set until the constructor's invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemImUsersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes the array so that slot 3 fits. The null argument maps no include
        // layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemImUsersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (ImageView) bindings[2],
                (TextView) bindings[3]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setVo(@Nullable MemberInfoItemVo vo) {
        // The member is stored before the flag is raised, so the following rebind sees it.
        this.mVo = vo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment drops a pending 0x1, but the load condition also accepts 0x2.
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
            // The snapshot and the clear share one lock, so a setVo racing with this pass re-marks
            // 0x1 for the next one.
            mDirtyFlags = 0;
        }
        // dirty bits: 0x1 mVo, 0x2 invalidateAll
        if ((dirty & 0x3L) != 0) {
            // Passes null when the member or its user_info is null. The user_info check comes
            // first, so a missing user_info does not throw. For example, flags 0x3 give 0x3 & 0x3
            // = 3, and the avatar loads once.
            ImageLoader.loadAvatar(ivAvatar, mVo != null && mVo.getUser_info() != null ? mVo.getUser_info().getAvatar_url() : null);
        }
    }
}
