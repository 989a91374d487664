/*
 * Holds a group card of item_arg_game_group: ten views, from a DiscussionAvatarView to the
 * user_list layout, fill slots 1 to 10 of the array mapBindings returns and are cast in the
 * private constructor. Four variables, a text, a UserVO, a View and a MapMyListVo, each have a
 * setter that stores the value, ORs its own bit (0x1, 0x2, 0x4, 0x8) and requests a rebind;
 * invalidateAll uses 0x10. executeBindings takes and clears the bits without writing any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.database.UserVO;
import com.elveria.sheshu.http.module.map.MapMyListVo;
import com.elveria.sheshu.widget.discussionavatarview.DiscussionAvatarView;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.widget.view.CustomRoundAngleImageView;

/** The binding of layout item_arg_game_group (genbinding.py): executeBindings() shows the variables. */
public class JalroBexGroupItemBindingImpl extends JalroBexGroupItemBinding {
    /**
     * Slot order must match the casts: slot 1 a DiscussionAvatarView, slot 2 a
     * CustomRoundAngleImageView, slot 8 a ShapeLinearLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.daview, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.introduction, 3);
        sViewsWithIds.put(R.id.join, 4);
        sViewsWithIds.put(R.id.name, 5);
        sViewsWithIds.put(R.id.state, 6);
        sViewsWithIds.put(R.id.state_img, 7);
        sViewsWithIds.put(R.id.state_layout, 8);
        sViewsWithIds.put(R.id.tag, 9);
        sViewsWithIds.put(R.id.user_list, 10);
    }

    /**
     * All bits set at first; the constructor's invalidateAll leaves just 0x10.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public JalroBexGroupItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots hold the ten mapped views in slots 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private JalroBexGroupItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (DiscussionAvatarView) bindings[1],
                (CustomRoundAngleImageView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (ImageView) bindings[7],
                (ShapeLinearLayout) bindings[8],
                (TextView) bindings[9],
                (LinearLayout) bindings[10]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setText(@Nullable String text) {
        this.mText = text;
        // Bits accumulate, so setting text and user before a pass leaves dirty 0x3 for one
        // combined pass.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setUser(@Nullable UserVO user) {
        this.mUser = user;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setView(@Nullable View view) {
        // Stores the View reference itself; the binding holds it until another setView call.
        this.mView = view;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setMapList(@Nullable MapMyListVo mapList) {
        this.mMapList = mapList;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x10, discarding bits 0x1 to 0x8 still pending.
            mDirtyFlags = 0x10L;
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
        // No variable id is accepted; callers use the four typed setters.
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
            // After this, hasPendingBindings is false until another setter or invalidateAll.
            mDirtyFlags = 0;
        }
        // dirty bits: 0x1 mText, 0x2 mUser, 0x4 mView, 0x8 mMapList, 0x10 invalidateAll
    }
}
