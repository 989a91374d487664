/*
 * Binds the title text and the HolderListView of the widget_seeing_item layout to the fields of
 * SeeingItemBinding, with no data variables. The constructor maps the tagged views, tags the root,
 * then calls invalidateAll, which leaves 0x1 as the only dirty bit until executeBindings clears
 * it. No view is written during that pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.elveria.sheshu.R;
import com.holderlist.HolderListView;

/** The binding of layout widget_seeing_item (genbinding.py): executeBindings() shows the variables. */
public class SeeingItemBindingImpl extends SeeingItemBinding {
    /**
     * Maps each view id to its slot in the array built by mapBindings. The two ids take slots 1
     * and 2, so the array size passed below is 3 and slot 0 is taken by no id here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.seeing_list, 2);
    }

    /**
     * Starts with every bit set; the invalidateAll call in the constructor replaces it with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SeeingItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private SeeingItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[1],
                (HolderListView) bindings[2]);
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
