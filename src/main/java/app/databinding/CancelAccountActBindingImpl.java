/*
 * Turns an inflated cancellation screen into its binding. mapBindings fills a four-slot array
 * using the id table, and the private constructor casts slots 1 to 3 to the title bar, phone
 * verification widget and help text. No variables are bound, so the dirty flag only tracks whether
 * the pass requested by invalidateAll has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.elveria.sheshu.R;
import com.elveria.sheshu.widget.PhoneVerifyView;
import com.hjq.bar.TitleBar;

/** The binding of layout cancel_account_act (genbinding.py): executeBindings() shows the variables. */
public class CancelAccountActBindingImpl extends CancelAccountActBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers here must line up with the casts in the private constructor. A slot holding
        // a view of another type fails there with ClassCastException.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.phone_verify_view, 2);
        sViewsWithIds.put(R.id.help_tip_view, 3);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public CancelAccountActBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private CancelAccountActBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TitleBar) bindings[1],
                (PhoneVerifyView) bindings[2],
                (TextView) bindings[3]);
        setRootTag(root);
        // Replaces the all-ones start value with 0x1 and requests the first pass.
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
