/*
 * Binds the group notice layout: five views are found by id into slots 1 to 5 and passed to the
 * superclass, and the count variable is rendered into count1. setCount stores the value, raises
 * bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings swaps the bits
 * out under the lock and formats the count text when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.elveria.sheshu.R;
import com.hjq.bar.TitleBar;

/** The binding of layout fragment_im_group_notity (genbinding.py): executeBindings() shows the variables. */
public class FragmentImGroupNotityBindingImpl extends FragmentImGroupNotityBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.tv_note, 2);
        sViewsWithIds.put(R.id.ed_text, 3);
        sViewsWithIds.put(R.id.count1, 4);
        sViewsWithIds.put(R.id.save_text, 5);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentImGroupNotityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentImGroupNotityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the indices in sViewsWithIds. Reordering either side would hand the
        // wrong view to a field or throw ClassCastException.
        super(bindingComponent, root, 0,
                (TitleBar) bindings[1],
                (TextView) bindings[2],
                (EditText) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[5]);
        setRootTag(root);
        // Sets bit 0x2, so the first pass writes count1 with the default count of 0.
        invalidateAll();
    }

    @Override
    public void setCount(int count) {
        // Stored before the bit is raised, so the scheduled pass formats the new value.
        this.mCount = count;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        long dirty;
        synchronized (this) {
            dirty = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // dirty bits: 0x1 mCount, 0x2 invalidateAll
        if ((dirty & 0x3L) != 0) {
            // For example, setCount(12) leaves dirty at 0x1. Since 0x1 & 0x3 is nonzero,
            // arg_im_group_notice_count is formatted with 12 and shown in count1.
            count1.setText(getRoot().getContext().getString(R.string.arg_im_group_notice_count, mCount));
        }
    }
}
