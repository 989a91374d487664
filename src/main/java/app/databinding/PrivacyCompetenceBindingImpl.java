/*
 * Binds the privacy_competence layout, a title bar and three switch buttons with no layout
 * variables. The constructor finds the four views by id and hands them to the base class, and the
 * dirty-flag methods only record whether the one pending pass has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.elveria.sheshu.R;
import com.hjq.bar.TitleBar;
import com.hjq.widget.view.SwitchButton;

/** The binding of layout privacy_competence (genbinding.py): executeBindings() shows the variables. */
public class PrivacyCompetenceBindingImpl extends PrivacyCompetenceBinding {
    /**
     * Indices 1 to 4 in the five-slot array that mapBindings returns; the constructor reads each
     * of them.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.comment_switch, 2);
        sViewsWithIds.put(R.id.footprint_switch, 3);
        sViewsWithIds.put(R.id.like_switch, 4);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public PrivacyCompetenceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private PrivacyCompetenceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TitleBar) bindings[1],
                (SwitchButton) bindings[2],
                (SwitchButton) bindings[3],
                (SwitchButton) bindings[4]);
        setRootTag(root);
        // Schedules a pass whose only effect is clearing the flag.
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
        // There are no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass; no view is written.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
