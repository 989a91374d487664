/*
 * Binds the item_arg_luck_draw layout, which has no variables. The constructor maps two views by
 * id into the parent class and schedules one bind. invalidateAll sets the single flag 0x1 and
 * requests a rebind. executeBindings only clears the flags, so hasPendingBindings returns false
 * after that pass until invalidateAll runs again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingComponent;
import com.elveria.sheshu.R;

/** The binding of layout item_arg_luck_draw (genbinding.py): executeBindings() shows the variables. */
public class ItemArgLuckDrawBindingImpl extends ItemArgLuckDrawBinding {
    /**
     * Each id maps to its slot in the bindings array. The casts in the private constructor read
     * slots 1 and 2 in this order.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_luck_draw, 1);
        sViewsWithIds.put(R.id.view_border, 2);
    }

    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemArgLuckDrawBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 sizes the array so that slot 2 fits. The null argument maps no include
        // layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemArgLuckDrawBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, which matches onFieldChange returning false.
        super(bindingComponent, root, 0,
                (ImageFilterView) bindings[1],
                (View) bindings[2]);
        setRootTag(root);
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // The clear takes the same lock as invalidateAll, so the two never interleave on the flag.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
