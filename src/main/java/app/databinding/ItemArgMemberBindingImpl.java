/*
 * Binds the item_arg_member layout, which has no variables. The constructor resolves nine views by
 * id, passes them to the parent class, tags the root and schedules a first bind. invalidateAll is
 * the only path that raises a flag, which is 0x1. executeBindings resets the flags to 0, and
 * hasPendingBindings reads them under the same lock.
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
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;

/** The binding of layout item_arg_member (genbinding.py): executeBindings() shows the variables. */
public class ItemArgMemberBindingImpl extends ItemArgMemberBinding {
    /**
     * Slots 1 to 9 of the bindings array. The casts in the private constructor depend on this
     * numbering, so a renumbered id must be changed in both places.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.head_image, 1);
        sViewsWithIds.put(R.id.head_out_image, 2);
        sViewsWithIds.put(R.id.sign_image, 3);
        sViewsWithIds.put(R.id.player_serial_layout, 4);
        sViewsWithIds.put(R.id.click_background, 5);
        sViewsWithIds.put(R.id.death_text, 6);
        sViewsWithIds.put(R.id.mysterious_text, 7);
        sViewsWithIds.put(R.id.player_identity_text, 8);
        sViewsWithIds.put(R.id.player_num_text, 9);
    }

    /**
     * Every bit is set until the constructor's invalidateAll narrows the value to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemArgMemberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 sizes the array so that slot 9 fits. The null argument maps no include
        // layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ItemArgMemberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 means no observable fields are tracked. Each cast must match the view type
        // declared in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0,
                (ShapeImageView) bindings[1],
                (ShapeImageView) bindings[2],
                (ShapeImageView) bindings[3],
                (ShapeLinearLayout) bindings[4],
                (RelativeLayout) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[7],
                (ShapeTextView) bindings[8],
                (TextView) bindings[9]);
        // The root tag lets a later bind on this view find this binding instead of building a new
        // one.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, because this binding has no variable bits to keep.
            mDirtyFlags = 0x1L;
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
        // Returns false for every id, so generic variable setting never reaches this binding.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing under the lock keeps the flag consistent with a concurrent invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
