/*
 * Wraps a page made of a LinearLayout and an included toolbar layout that has its own
 * MapHomeToolbarLayoutBinding. The life cycle is forwarded to that inner binding: invalidateAll(),
 * hasPendingBindings(), setLifecycleOwner() and executeBindings() each act on this binding and
 * then on the toolbar, so the two stay in step. The outer binding has no variables of its own.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import com.elveria.sheshu.R;

/** The binding of layout item_map_home_viewpage (genbinding.py): executeBindings() shows the variables. */
public class ItemMapHomeViewpageBindingImpl extends ItemMapHomeViewpageBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bg_layout, 1);
        sViewsWithIds.put(R.id.toolbar_layout, 2);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemMapHomeViewpageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemMapHomeViewpageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] is the included layout's root view, and bind() wraps it in its own binding
        // object.
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[1],
                MapHomeToolbarLayoutBinding.bind((View) bindings[2]));
        // Registers the toolbar as a contained child so that its rebind requests are routed
        // through this binding.
        setContainedBinding(toolbarLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Invalidating the toolbar too means a full refresh of the page also redraws the included
        // layout.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work exists if either this flag or the toolbar has it. The lock is released
        // before the toolbar is asked.
        return toolbarLayout.hasPendingBindings();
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar then observes with the same lifecycle owner as this binding.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings in the same pass.
        executeBindingsOn(toolbarLayout);
    }
}
