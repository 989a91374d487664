/*
 * Binds the nickname editor. The included toolbar becomes a child binding, and textLength becomes
 * the length text. setTextLength stores the value, sets 0x1 and requests a rebind; invalidateAll
 * sets 0x2 and also invalidates the toolbar. executeBindings formats the length when either bit is
 * set and then runs the toolbar's bindings. Lifecycle owner and pending-state checks pass through
 * to the toolbar as well.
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

/** The binding of layout person_nickname_act (genbinding.py): executeBindings() shows the variables. */
public class PersonNicknameActBindingImpl extends PersonNicknameActBinding {
    /**
     * The toolbar's included root takes slot 1 and is bound as IncludeToolbarBinding by the
     * constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.in_toolbar, 1);
        sViewsWithIds.put(R.id.et_introcue, 2);
        sViewsWithIds.put(R.id.length_text, 3);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public PersonNicknameActBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private PersonNicknameActBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                IncludeToolbarBinding.bind((View) bindings[1]),
                (EditText) bindings[2],
                (TextView) bindings[3]);
        // Registers the toolbar as contained, so its rebinds run through this binding.
        setContainedBinding(inToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setTextLength(int textLength) {
        this.mTextLength = textLength;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, replacing a pending length bit; mask 0x3 still rebuilds
            // the text.
            mDirtyFlags = 0x2L;
        }
        // A full invalidate reaches the toolbar too.
        inToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending for the whole editor.
        return inToolbar.hasPendingBindings();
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
        // The toolbar gets the same lifecycle owner as the editor.
        inToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // dirty bits: 0x1 mTextLength, 0x2 invalidateAll
        if ((dirty & 0x3L) != 0) {
            // Formats profile_nickname_length with the length, so 8 characters is passed as 8.
            // Before any setter call, the first pass formats the int default, 0.
            lengthText.setText(getRoot().getContext().getString(R.string.profile_nickname_length, mTextLength));
        }
        // Runs after the editor's own text on every pass, whether or not this binding's own bits
        // were set.
        executeBindingsOn(inToolbar);
    }
}
