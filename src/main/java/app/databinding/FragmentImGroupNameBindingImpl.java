/*
 * Binds the fragment_im_group_name layout, mapping an edit text, a text view, a plain view and a
 * title bar into slots 1 to 4 for the superclass. Its one variable, a nullable Integer group-name
 * type, is stored by setGroupNameType, which raises bit 0x1 and requests a rebind. invalidateAll
 * uses bit 0x2. executeBindings reads and clears both bits together under the instance lock.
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

/** The binding of layout fragment_im_group_name (genbinding.py): executeBindings() shows the variables. */
public class FragmentImGroupNameBindingImpl extends FragmentImGroupNameBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.fb_ed_content, 1);
        sViewsWithIds.put(R.id.group_edit, 2);
        sViewsWithIds.put(R.id.im_view1, 3);
        sViewsWithIds.put(R.id.tb_titile, 4);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentImGroupNameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentImGroupNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must follow the slot numbers: 1 is cast to EditText, 2 to TextView, 3 to
        // View and 4 to TitleBar.
        super(bindingComponent, root, 0,
                (EditText) bindings[1],
                (TextView) bindings[2],
                (View) bindings[3],
                (TitleBar) bindings[4]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setGroupNameType(@Nullable Integer groupNameType) {
        // Accepts null because the variable is a boxed Integer, and the value is stored as given.
        this.mGroupNameType = groupNameType;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing any pending 0x1 bit with 0x2.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after each setter
            // or invalidateAll call.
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
        // dirty bits: 0x1 mGroupNameType, 0x2 invalidateAll
    }
}
