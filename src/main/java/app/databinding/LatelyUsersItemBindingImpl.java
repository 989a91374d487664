/*
 * Binds one entry of a recent-users list: a user info value drives an avatar image and, where the
 * view exists, a username text. setUserInfo and invalidateAll only mark dirty bits and request a
 * rebind. executeBindings takes and clears those bits under the lock, then loads the avatar and
 * sets the name from the nested user record.
 */
package app.databinding;

import com.elveria.sheshu.http.module.UserInfoVO;
import app.util.ImageLoader;
import android.widget.TextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.BaseUserInfoVO;

/** The binding of layout lately_users_item (genbinding.py): executeBindings() shows the variables. */
public class LatelyUsersItemBindingImpl extends LatelyUsersItemBinding {
    /**
     * Only the image and block views get slots (1 and 2); the username view is looked up
     * separately at bind time.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.img_url, 1);
        sViewsWithIds.put(R.id.block, 2);
    }

    /**
     * Bit 0x1 marks new user info and bit 0x2 a full invalidation, which the constructor sets in
     * place of the all-ones start.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LatelyUsersItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private LatelyUsersItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (ImageView) bindings[2]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setUserInfo(@Nullable BaseUserInfoVO userInfo) {
        this.mUserInfo = userInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed; bit 0x2 alone still makes executeBindings reread the user info.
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
        // dirty bits: 0x1 mUserInfo, 0x2 invalidateAll
        if ((dirty & 0x3L) != 0) {
            // A null user info and a null nested record both lead to null for the avatar URL and
            // for the username.
            UserInfoVO user = mUserInfo == null ? null : mUserInfo.getUser_info();
            ImageLoader.loadAvatar(imgUrl, user == null ? null : user.getAvatar_url());
            // Found by id on each pass because the view has no slot. The null check lets a layout
            // without that id still bind the avatar.
            TextView name = getRoot().findViewById(R.id.lately_username);
            if (name != null) {
                name.setText(user == null ? null : user.getUsername());
            }
        }
    }
}
