/*
 * Concrete binding for arg_game_identity_dialog that finds its eight views by id and passes them
 * to IdentityDialogBinding in slot order. It has no variables, so invalidateAll sets bit 0x1, a
 * rebind is scheduled, and executeBindings only clears the flag without touching any view.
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

/** The binding of layout arg_game_identity_dialog (genbinding.py): executeBindings() shows the variables. */
public class IdentityDialogBindingImpl extends IdentityDialogBinding {
    /**
     * Slot numbers 1 to 8 must match the cast order in the private constructor. For example,
     * R.id.st_victory is slot 6 and R.id.sb_identity is slot 8, and both are cast to
     * ShapeTextView.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_explain, 2);
        sViewsWithIds.put(R.id.iv_cover, 3);
        sViewsWithIds.put(R.id.iv_identity, 4);
        sViewsWithIds.put(R.id.iv_blink, 5);
        sViewsWithIds.put(R.id.st_victory, 6);
        sViewsWithIds.put(R.id.tv_tip, 7);
        sViewsWithIds.put(R.id.sb_identity, 8);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public IdentityDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots hold indices 0 to 8, one above the highest id slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private IdentityDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If a view with one of these ids has a different class from its cast, the matching cast
        // throws ClassCastException while the binding is built.
        super(bindingComponent, root, 0,
                (TextView) bindings[1],
                (TextView) bindings[2],
                (ImageView) bindings[3],
                (ImageView) bindings[4],
                (ImageView) bindings[5],
                (ShapeTextView) bindings[6],
                (TextView) bindings[7],
                (ShapeTextView) bindings[8]);
        setRootTag(root);
        // Runs after the flag field's initializer, replacing the all-ones start value with 0x1 and
        // scheduling the first pass.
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
        // Every variable id is reported as unknown because this binding declares none.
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
