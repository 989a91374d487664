/*
 * Ties the bottom-menu layout's backdrop, container, list and cancel button to the base binding.
 * Since nothing is bound from data, a single dirty bit records whether the first binding pass is
 * still due. The constructor maps the views, tags the root and invalidates, and executeBindings
 * only clears the bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.elveria.sheshu.R;

/** The binding of layout more_dialog_builder_fragment (genbinding.py): executeBindings() shows the variables. */
public class MoreDialogBuilderFragmentBindingImpl extends MoreDialogBuilderFragmentBinding {
    /**
     * Slots 1 to 4 of the five-slot array from mapBindings, read back in this order by the private
     * constructor's casts.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bg_view, 1);
        sViewsWithIds.put(R.id.content_layout, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.cancel_button, 4);
    }

    /**
     * All bits are set at first, then replaced by 0x1 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MoreDialogBuilderFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private MoreDialogBuilderFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (View) bindings[1],
                (LinearLayout) bindings[2],
                (RecyclerView) bindings[3],
                (TextView) bindings[4]);
        setRootTag(root);
        // Marks the binding pending so the first pass runs after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change report is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
