/*
 * Implements the add / remove member item binding: eight views are found by id, among them the
 * avatar and sign images, the serial layout, the click background and four text views, and each is
 * cast to the shape or plain view type the base class takes. Two variables, the player and a
 * content view, are stored by their setters, each raising its own bit, while invalidateAll() sets
 * a third bit; every change schedules a pass. executeBindings() takes and clears all bits under
 * the lock and writes to no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.arg.PlayerListVo;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;

/** The binding of layout item_add_remove_member (genbinding.py): executeBindings() shows the variables. */
public class ItemAddRemoveMemberBindingImpl extends ItemAddRemoveMemberBinding {
    /**
     * Slots 1 to 8 fill a 9-entry array, and the private constructor's casts must follow this
     * order; for example, slot 3 is a ShapeLinearLayout and slot 4 a RelativeLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.head_image, 1);
        sViewsWithIds.put(R.id.sign_image, 2);
        sViewsWithIds.put(R.id.serial_layout, 3);
        sViewsWithIds.put(R.id.click_background, 4);
        sViewsWithIds.put(R.id.death_text, 5);
        sViewsWithIds.put(R.id.mysterious_text, 6);
        sViewsWithIds.put(R.id.identity_text, 7);
        sViewsWithIds.put(R.id.player_num_text, 8);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemAddRemoveMemberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ItemAddRemoveMemberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ShapeImageView) bindings[1],
                (ShapeImageView) bindings[2],
                (ShapeLinearLayout) bindings[3],
                (RelativeLayout) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (ShapeTextView) bindings[7],
                (TextView) bindings[8]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setPlayer(@Nullable PlayerListVo player) {
        this.mPlayer = player;
        synchronized (this) {
            // Bit 0x1 is for the player; OR keeps the other bits, so setting both variables after
            // construction leaves 0x1 | 0x2 | 0x4 = 0x7.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setContentView(@Nullable View contentView) {
        this.mContentView = contentView;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x4, dropping any pending variable bits because a full pass covers them.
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
        // Returns false for every id; both variables are set only through their typed setters.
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
        // dirty bits: 0x1 mPlayer, 0x2 mContentView, 0x4 invalidateAll
    }
}
