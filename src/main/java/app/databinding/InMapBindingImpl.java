/*
 * Binds the in_map layout, which declares no variables: two image views, a relative layout and a
 * text view are found by id in the constructor and passed to the base class in slot order.
 * Rebinding only sets and clears a pending flag, since executeBindings() has nothing to write.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.elveria.sheshu.R;

/** The binding of layout in_map (genbinding.py): executeBindings() shows the variables. */
public class InMapBindingImpl extends InMapBinding {
    /**
     * Slot numbers 1 to 4 index the array from mapBindings(), so its size is 5. The private
     * constructor casts each slot to the view type the base class expects, and a view of another
     * type in the layout would fail that cast.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_earth, 1);
        sViewsWithIds.put(R.id.iv_tab_trangel, 2);
        sViewsWithIds.put(R.id.rv_map, 3);
        sViewsWithIds.put(R.id.tv_map, 4);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public InMapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private InMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (ImageView) bindings[2],
                (RelativeLayout) bindings[3],
                (TextView) bindings[4]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules a pass that ends in executeBindings(), which clears the flag set just above.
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
