/*
 * Binds the clue verification title bar, which has no variables. sViewsWithIds places back_icon,
 * at_title and st_finish in slots 1 to 3 of the array mapBindings returns, and the private
 * constructor casts them into the parent's fields. invalidateAll's bit 0x1 is the only dirty
 * state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.elveria.sheshu.R;
import com.hjq.shape.view.ShapeTextView;

/** The binding of layout jalrobex_verify_titlebar (genbinding.py): executeBindings() shows the variables. */
public class JalroBexVerifyTitlebarBindingImpl extends JalroBexVerifyTitlebarBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.back_icon, 1);
        sViewsWithIds.put(R.id.at_title, 2);
        sViewsWithIds.put(R.id.st_finish, 3);
    }

    /**
     * Every bit set at first; the constructor's invalidateAll replaces it with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public JalroBexVerifyTitlebarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private JalroBexVerifyTitlebarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // st_finish must be a ShapeTextView in the layout, or the third cast fails.
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (TextView) bindings[2],
                (ShapeTextView) bindings[3]);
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
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flags; no view depends on data, so nothing is written.
            mDirtyFlags = 0;
        }
    }
}
