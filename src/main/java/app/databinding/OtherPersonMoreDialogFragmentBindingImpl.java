/*
 * Binds the more-actions dialog for another user's profile, which contains a foreblock item
 * binding. The constructor binds the included view as a child binding and registers it.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all forward to that
 * child, so the two are invalidated, queried, scoped and rebound together. The dialog has no
 * variables of its own and uses one dirty bit.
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

/** The binding of layout other_person_more_dialog_fragment (genbinding.py): executeBindings() shows the variables. */
public class OtherPersonMoreDialogFragmentBindingImpl extends OtherPersonMoreDialogFragmentBinding {
    /**
     * Slot 1 is the included layout's root view, which the constructor hands to
     * ForeblockItemDialogBinding.bind. Slots 2 to 4 are plain views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.foreblock_item, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.panel, 3);
        sViewsWithIds.put(R.id.cancel, 4);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public OtherPersonMoreDialogFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private OtherPersonMoreDialogFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                ForeblockItemDialogBinding.bind((View) bindings[1]),
                (RelativeLayout) bindings[2],
                (LinearLayout) bindings[3],
                (TextView) bindings[4]);
        // Marks the child as contained in this binding, so the child's rebinds run through this
        // binding's executeBindings.
        setContainedBinding(foreblockItem);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Invalidates the child as well, so a full rebind refreshes the included view too.
        foreblockItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The own bit is checked first, and only when it is clear does the child's state
            // decide the result.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return foreblockItem.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Rejects every id, because the dialog has no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the child the same owner, so both bindings are scoped to one lifecycle.
        foreblockItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Each bind pass of the dialog also runs the child's pending bindings.
        executeBindingsOn(foreblockItem);
    }
}
