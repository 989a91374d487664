/*
 * Concrete binding for hompage_tb_viewpager that finds the tab strip, pager and back image by id
 * and passes them to HomeTabBinding. With no variables or observed fields, a binding pass only
 * clears the flag set by invalidateAll.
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

/** The binding of layout hompage_tb_viewpager (genbinding.py): executeBindings() shows the variables. */
public class HomeTabBindingImpl extends HomeTabBinding {
    /**
     * Slots 1 to 3 match the cast order in the private constructor: SlidingTabLayout, ViewPager,
     * ImageView.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.stl_home_tab, 1);
        sViewsWithIds.put(R.id.vp_home_pager, 2);
        sViewsWithIds.put(R.id.iv_go_back, 3);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public HomeTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, one above the highest index 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private HomeTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (SlidingTabLayout) bindings[1],
                (ViewPager) bindings[2],
                (ImageView) bindings[3]);
        setRootTag(root);
        // Comes after super: the flag field's initializer runs only once super returns, and
        // invalidateAll then narrows the all-ones value to 0x1.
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
            mDirtyFlags = 0;
        }
    }
}
