/*
 * Holds the three views of the phone binding screen and keeps the data binding's dirty-flag
 * bookkeeping, but sets no view values when bindings run. The public constructor maps the layout's
 * tagged views into a four-slot array and passes slots 1 to 3 to the base binding. It then marks
 * everything dirty so that a first pass is scheduled.
 */
package app.main.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.elveria.sheshu.R;
import com.hjq.bar.TitleBar;
import com.hjq.widget.view.ClearEditText;

/** The binding of layout bindphone_activity (genbinding.py): executeBindings() shows the variables. */
public class BindPhoneActivityBindingImpl extends BindPhoneActivityBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills; the slots match the casts
     * in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.et_binding_phone, 2);
        sViewsWithIds.put(R.id.tv_get_code, 3);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public BindPhoneActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private BindPhoneActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TitleBar) bindings[1],
                (ClearEditText) bindings[2],
                (TextView) bindings[3]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough here: any non-zero value makes hasPendingBindings report work
            // until executeBindings clears it.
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
        // No variable id is accepted, so every call reports that the variable was not set.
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
