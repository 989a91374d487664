/*
 * Binds the tab_follow_viewpager layout and owns the binding of its included map entry. The
 * constructor wraps the included root in an InMapBinding, registers it as a contained binding,
 * then marks itself dirty. From then on, invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each also act on inMap, so the child is refreshed whenever the parent is. The
 * parent has no variables of its own, so its flag only records that a pass is due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;
import com.elveria.sheshu.R;
import com.flyco.tablayout.SlidingTabLayout;

/** The binding of layout tab_follow_viewpager (genbinding.py): executeBindings() shows the variables. */
public class FragmentTabFollowViewpagerBindingImpl extends FragmentTabFollowViewpagerBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.in_map, 1);
        sViewsWithIds.put(R.id.tablayout, 2);
        sViewsWithIds.put(R.id.vp_home_pager, 3);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentTabFollowViewpagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentTabFollowViewpagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                InMapBinding.bind((View) bindings[1]),
                (SlidingTabLayout) bindings[2],
                (ViewPager) bindings[3]);
        // Uses the inMap field the super constructor just assigned. invalidateAll below also
        // dereferences it, so both calls must come after super.
        setContainedBinding(inMap);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Marks the included binding dirty as well, so a full invalidation reaches its views too.
        inMap.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent counts as pending when only the included binding has work left.
        return inMap.hasPendingBindings();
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
        // Passes the same owner down, so the included binding follows the same lifecycle as the
        // parent.
        inMap.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending pass after clearing this binding's own flag.
        executeBindingsOn(inMap);
    }
}
