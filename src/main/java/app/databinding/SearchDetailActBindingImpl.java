/*
 * Concrete binding for search_detail_act: it looks up five views by id and hands them to
 * SearchDetailActBinding. Having no variables, it keeps a single dirty bit, set by invalidateAll
 * and cleared by executeBindings, which changes no view. Every read or write of the flags happens
 * under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;
import com.elveria.sheshu.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.hjq.widget.view.ClearEditText;

/** The binding of layout search_detail_act (genbinding.py): executeBindings() shows the variables. */
public class SearchDetailActBindingImpl extends SearchDetailActBinding {
    /**
     * Slots 1 to 5 match, in order, the casts in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.status_bar, 1);
        sViewsWithIds.put(R.id.back_button, 2);
        sViewsWithIds.put(R.id.ce_search, 3);
        sViewsWithIds.put(R.id.tabLayout, 4);
        sViewsWithIds.put(R.id.vp_pager, 5);
    }

    /**
     * All bits set until the constructor's invalidateAll reduces it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SearchDetailActBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the five mapped views use slots 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private SearchDetailActBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view of the wrong type at a mapped id fails here with ClassCastException.
        super(bindingComponent, root, 0,
                (View) bindings[1],
                (ImageView) bindings[2],
                (ClearEditText) bindings[3],
                (SlidingTabLayout) bindings[4],
                (ViewPager) bindings[5]);
        setRootTag(root);
        // Queues one rebind, whose only effect is clearing the flag.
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
            // Reports pending work between invalidateAll and the next executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is refused, since no variable exists.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view depends on data, so this only resets the flag.
            mDirtyFlags = 0;
        }
    }
}
