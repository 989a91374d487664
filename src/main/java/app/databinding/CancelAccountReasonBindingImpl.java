/*
 * Binds the screen where the user gives a reason for cancelling. Seven views, among them a scroll
 * view, a radio group, a reason text field and a next button, are found by id into slots 1 to 7
 * and handed to the parent class in that order. The binding has no variables, so its flag only
 * records that the first pass requested by invalidateAll is pending until executeBindings clears
 * it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import com.elveria.sheshu.R;

/** The binding of layout cancel_account_reason (genbinding.py): executeBindings() shows the variables. */
public class CancelAccountReasonBindingImpl extends CancelAccountReasonBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each value is the slot the constructor reads. For example, reason_edit goes to slot 2,
        // which is cast to EditText, and reason_radio_group goes to slot 7, cast to RadioGroup.
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.reason_edit, 2);
        sViewsWithIds.put(R.id.checkbox_list, 3);
        sViewsWithIds.put(R.id.login_body, 4);
        sViewsWithIds.put(R.id.scrollView, 5);
        sViewsWithIds.put(R.id.next_button, 6);
        sViewsWithIds.put(R.id.reason_radio_group, 7);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public CancelAccountReasonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover the highest index, 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private CancelAccountReasonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[1],
                (EditText) bindings[2],
                (LinearLayout) bindings[3],
                (LinearLayout) bindings[4],
                (NestedScrollView) bindings[5],
                (TextView) bindings[6],
                (RadioGroup) bindings[7]);
        setRootTag(root);
        // Sets the flag to 0x1, so hasPendingBindings is true until the first pass runs.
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
