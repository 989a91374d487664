/*
 * Binds the more_dialog_fragment layout by looking up seven views by id, wrapping four of them as
 * nested item bindings and passing everything to the MoreDialogFragmentBinding constructor. It has
 * no variables of its own, so its work is to keep the four child bindings in step with it.
 * Invalidation, pending checks, lifecycle owner and rebinding are each forwarded to coreItem,
 * coreshItem, shareDelItem and moreItem, in that order. Construction ends with invalidateAll,
 * which schedules the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import com.elveria.sheshu.R;

/** The binding of layout more_dialog_fragment (genbinding.py): executeBindings() shows the variables. */
public class MoreDialogFragmentBindingImpl extends MoreDialogFragmentBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills. The slot numbers must
     * match the casts in the private constructor, or a view lands in the wrong field or the cast
     * throws.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.core_item, 1);
        sViewsWithIds.put(R.id.coresh_item, 2);
        sViewsWithIds.put(R.id.share_del_item, 3);
        sViewsWithIds.put(R.id.more_item, 4);
        sViewsWithIds.put(R.id.ll_container, 5);
        sViewsWithIds.put(R.id.panel, 6);
        sViewsWithIds.put(R.id.tv_cancle, 7);
    }

    /**
     * Starts with every bit set, so the binding counts as pending until invalidateAll narrows the
     * flags to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MoreDialogFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: index 0 is left for the root and indexes 1 to 7 hold the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private MoreDialogFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 4 are include roots, each turned into a child binding by its class's bind().
        // Slots 5 to 7 are plain views.
        super(bindingComponent, root, 0,
                CoreItemDialogBinding.bind((View) bindings[1]),
                CoreshItemDialogBinding.bind((View) bindings[2]),
                ShareDelItemBinding.bind((View) bindings[3]),
                MoreItemBinding.bind((View) bindings[4]),
                (RelativeLayout) bindings[5],
                (LinearLayout) bindings[6],
                (TextView) bindings[7]);
        // Reads fields that super() has just set, so it must come after the superclass
        // constructor.
        setContainedBinding(coreItem);
        setContainedBinding(coreshItem);
        setContainedBinding(shareDelItem);
        setContainedBinding(moreItem);
        setRootTag(root);
        // Marks everything dirty so a first binding pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier bits are replaced by the single invalidate
            // bit.
            mDirtyFlags = 0x1L;
        }
        // Invalidates the children as well, so a full rebind reaches their views.
        coreItem.invalidateAll();
        coreshItem.invalidateAll();
        shareDelItem.invalidateAll();
        moreItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks its own flags under the lock first. The children are asked only when this
            // binding is clean, and || stops at the first child with work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return coreItem.hasPendingBindings() || coreshItem.hasPendingBindings() || shareDelItem.hasPendingBindings() || moreItem.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change is ever handled.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        coreItem.setLifecycleOwner(lifecycleOwner);
        coreshItem.setLifecycleOwner(lifecycleOwner);
        shareDelItem.setLifecycleOwner(lifecycleOwner);
        moreItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears before the children run, so a dirty mark set by another thread during their
            // pass survives for the next one.
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings now rather than in a separate pass.
        executeBindingsOn(coreItem);
        executeBindingsOn(coreshItem);
        executeBindingsOn(shareDelItem);
        executeBindingsOn(moreItem);
    }
}
