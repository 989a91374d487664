/*
 * Binds arg_game_map_loaction, a layout with no variables: an AppCompatImageView and a
 * RelativeLayout are found through sViewsWithIds and cast in the private constructor, and the only
 * dirty bit, 0x1, comes from invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import com.elveria.sheshu.R;

/** The binding of layout arg_game_map_loaction (genbinding.py): executeBindings() shows the variables. */
public class JalroBexMapLocationBindingImpl extends JalroBexMapLocationBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // iv_loaction fills slot 1 and rv_loaction slot 2, matching the cast order.
        sViewsWithIds.put(R.id.iv_loaction, 1);
        sViewsWithIds.put(R.id.rv_loaction, 2);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public JalroBexMapLocationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private JalroBexMapLocationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (AppCompatImageView) bindings[1],
                (RelativeLayout) bindings[2]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit, because no variable exists to mark.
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
        // With no variables, every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the flags without reading them; there is nothing to write, and
            // hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
}
