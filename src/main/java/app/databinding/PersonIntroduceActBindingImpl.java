/*
 * Binds the intro editor. The title row's included view becomes a child binding, and count becomes
 * the length text. setCount stores the value, sets 0x1 and requests a rebind; invalidateAll sets
 * 0x2 and also invalidates the child. executeBindings formats the count when either bit is set and
 * then runs the child's bindings. Lifecycle owner and pending-state checks also pass through to
 * the child.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import com.elveria.sheshu.R;

/** The binding of layout person_introduce_act (genbinding.py): executeBindings() shows the variables. */
public class PersonIntroduceActBindingImpl extends PersonIntroduceActBinding {
    /**
     * The title row's root takes slot 1, and the constructor binds it as
     * PersonIntroduceTitleBinding.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.et_introduce, 2);
        sViewsWithIds.put(R.id.count_text, 3);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public PersonIntroduceActBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private PersonIntroduceActBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                PersonIntroduceTitleBinding.bind((View) bindings[1]),
                (EditText) bindings[2],
                (TextView) bindings[3]);
        // Registers the title binding as contained, so its rebinds go through this binding.
        setContainedBinding(titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setCount(int count) {
        this.mCount = count;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, replacing a pending count bit; the text is still rebuilt
            // because 0x3 covers both bits.
            mDirtyFlags = 0x2L;
        }
        // A full invalidate reaches the title row too.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title row counts as pending for the whole editor.
        return titleBar.hasPendingBindings();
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title row gets the same lifecycle owner as the editor.
        titleBar.setLifecycleOwner(lifecycleOwner);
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
            // Formats profile_introduce_length with the count, so a count of 12 is passed as 12.
            // Before any setCount call, the first pass formats the int default, 0.
            countText.setText(getRoot().getContext().getString(R.string.profile_introduce_length, mCount));
        }
        // Runs after the editor's own text on every pass, whether or not this binding's own bits
        // were set.
        executeBindingsOn(titleBar);
    }
}
