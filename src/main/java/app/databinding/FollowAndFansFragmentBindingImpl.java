/*
 * Looks up the three views of follow_and_fans_fragment by id, passes them to the superclass, and
 * tracks one dirty bit for the initial pass. Since the layout has no variables, executeBindings
 * only clears that bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.elveria.sheshu.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.hjq.widget.layout.NestedViewPager;

/** The binding of layout follow_and_fans_fragment (genbinding.py): executeBindings() shows the variables. */
public class FollowAndFansFragmentBindingImpl extends FollowAndFansFragmentBinding {
    /**
     * Slots 1 to 3 match the casts in the private constructor, and the count 4 given to
     * mapBindings is the highest slot plus one.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tablayout, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
    }

    /**
     * The all-ones start value is replaced by 0x1 in the constructor's invalidateAll, so exactly
     * one pass is pending after construction.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FollowAndFansFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FollowAndFansFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (SlidingTabLayout) bindings[2],
                (NestedViewPager) bindings[3]);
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
        // Clearing under the lock makes hasPendingBindings false once the pass has run.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
