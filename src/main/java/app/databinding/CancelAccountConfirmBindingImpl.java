/*
 * Maps the notice screen's five views into slots 1 to 5 of a six-entry array and passes them, cast
 * to their widget types, to the parent's fields. It sets no variables and keeps only a dirty flag.
 * invalidateAll sets 0x1 and asks for a pass, hasPendingBindings reports the flag, and
 * executeBindings clears it under the same lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.elveria.sheshu.R;
import com.hjq.bar.TitleBar;
import com.hjq.widget.view.AutoLinkStyleTextView;

/** The binding of layout cancel_account_confirm (genbinding.py): executeBindings() shows the variables. */
public class CancelAccountConfirmBindingImpl extends CancelAccountConfirmBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.tv_notice, 2);
        sViewsWithIds.put(R.id.cb_agreement, 3);
        sViewsWithIds.put(R.id.tv_agreement, 4);
        sViewsWithIds.put(R.id.tv_confirm, 5);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public CancelAccountConfirmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, covering indices up to 5 from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private CancelAccountConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because there are no observable fields to watch, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0,
                (TitleBar) bindings[1],
                (TextView) bindings[2],
                (CheckBox) bindings[3],
                (AutoLinkStyleTextView) bindings[4],
                (TextView) bindings[5]);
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
        // No variable is accepted by id; each call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
}
