/*
 * Binds the activity_tab_item layout: an icon and two text views taken from the root, plus an
 * activity value held in the superclass field. setActivity stores the value and sets dirty bit
 * 0x1, while invalidateAll replaces the flags with 0x2, and both ask for a rebind. executeBindings
 * later reads and clears the flags under the same lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.activity.ActivityVO;

/** The binding of layout activity_tab_item (genbinding.py): executeBindings() shows the variables. */
public class ActivityTabItemBindingImpl extends ActivityTabItemBinding {
    /**
     * Icon, title and label take slots 1 to 3, matching the casts in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.label, 3);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityTabItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots cover indices 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivityTabItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (AppCompatImageView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setActivity(@Nullable ActivityVO activity) {
        this.activity = activity;
        synchronized (this) {
            // OR keeps any bit already pending, so calling this setter during a full invalidation
            // does not lose the 0x2 bit.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR: the 0x2 bit already stands for every binding, so earlier
            // bits add nothing.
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
        // dirty bits: 0x1 activity, 0x2 invalidateAll
    }
}
