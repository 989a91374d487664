/*
 * Wires the author menu's six buttons and its root layout into the base binding; with no
 * variables, its only state is a pending-bind flag. The constructor reads slots 2 to 7 from
 * mapBindings, passes the root itself as the layout, tags the root and calls invalidateAll.
 * invalidateAll sets the flag to 0x1 and schedules executeBindings, which clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.elveria.sheshu.R;

/** The binding of layout more_dialog_author_panel (genbinding.py): executeBindings() shows the variables. */
public class MoreDialogAuthorPanelBindingImpl extends MoreDialogAuthorPanelBinding {
    /**
     * Button ids map to slots 2 to 7 of the eight-slot array; no id is listed for slots 0 and 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.copy_button, 2);
        sViewsWithIds.put(R.id.share_button, 3);
        sViewsWithIds.put(R.id.follow_button, 4);
        sViewsWithIds.put(R.id.unlike_button, 5);
        sViewsWithIds.put(R.id.report_button, 6);
        sViewsWithIds.put(R.id.block_button, 7);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public MoreDialogAuthorPanelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private MoreDialogAuthorPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root is cast straight to LinearLayout, so the layout's root must be a LinearLayout
        // or construction throws ClassCastException.
        super(bindingComponent, root, 0,
                (LinearLayout) root,
                (TextView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[7]);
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
        // Returns false for every id, so nothing can be set by id.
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
