/*
 * Binds one row of the followed-users list: an icon, its container, a title and a marker view,
 * found by id and handed to the superclass. Two variables, a position and a user info object, are
 * stored by their setters. Each setter raises its own dirty bit and requests a rebind.
 * executeBindings takes and clears the accumulated bits together under the instance lock, so a
 * setter that runs afterwards raises a fresh bit for the next pass instead of losing it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.cbman.roundimageview.RoundImageView;
import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.UserInfoVO;

/** The binding of layout follow_users_item (genbinding.py): executeBindings() shows the variables. */
public class FollowUsersItemBindingImpl extends FollowUsersItemBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.rv_icon, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.v_red, 4);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to 0x4, so a
     * fresh binding still reports pending work.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FollowUsersItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FollowUsersItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (RoundImageView) bindings[1],
                (RelativeLayout) bindings[2],
                (TextView) bindings[3],
                (View) bindings[4]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setPosition(int position) {
        // The field is written before the bit is raised, so the rebind this schedules sees the new
        // position.
        this.mPosition = position;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setUserInfoVO(@Nullable UserInfoVO userInfoVO) {
        this.mUserInfoVO = userInfoVO;
        synchronized (this) {
            // OR keeps any bit already pending, for example 0x1 from setPosition, so both changes
            // wait for the same pass.
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Returns false for any id, so these variables are set only through the typed setters.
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
        // dirty bits: 0x1 mPosition, 0x2 mUserInfoVO, 0x4 invalidateAll
    }
}
