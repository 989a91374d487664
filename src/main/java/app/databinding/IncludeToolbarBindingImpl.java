/*
 * Binds include_toolbar, which has no variables: the post text, toolbar, back icon and title are
 * found once by id and passed to the base class in slot order. The flag only marks a pending pass,
 * and executeBindings() clears it without writing to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import com.elveria.sheshu.R;

/** The binding of layout include_toolbar (genbinding.py): executeBindings() shows the variables. */
public class IncludeToolbarBindingImpl extends IncludeToolbarBinding {
    /**
     * Ids map to slots 1 to 4 of a 5-entry array; the first slot holds a text view, which the
     * private constructor casts to TextView.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bar_post, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.toolbar_back, 3);
        sViewsWithIds.put(R.id.toolbar_title, 4);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public IncludeToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private IncludeToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[1],
                (Toolbar) bindings[2],
                (ImageView) bindings[3],
                (TextView) bindings[4]);
        setRootTag(root);
        // Sets the flag to 0x1 and schedules a pass, replacing the all-ones start value.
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
            // With nothing bound, clearing the flag is all that makes hasPendingBindings() return
            // false afterwards.
            mDirtyFlags = 0;
        }
    }
}
