/*
 * Binding for home_page_newfind_fragment that finds thirteen views by id and passes them to the
 * parent as typed fields: five images, three relative layouts, the tab strip, three text views and
 * a nested pager. No variables are declared, so invalidateAll only sets bit 0x1 and
 * executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.elveria.sheshu.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.hjq.widget.layout.NestedViewPager;

/** The binding of layout home_page_newfind_fragment (genbinding.py): executeBindings() shows the variables. */
public class HomePageNewFindFragmentBindingImpl extends HomePageNewFindFragmentBinding {
    /**
     * The order of put calls does not matter; each slot number must match the cast at that index
     * in the private constructor. For example, R.id.change is slot 10 and is cast to TextView.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.arrow, 1);
        sViewsWithIds.put(R.id.iv_location, 2);
        sViewsWithIds.put(R.id.iv_search, 3);
        sViewsWithIds.put(R.id.tip_icon, 4);
        sViewsWithIds.put(R.id.toast, 5);
        sViewsWithIds.put(R.id.rv_loaction, 6);
        sViewsWithIds.put(R.id.tab_layout_container, 7);
        sViewsWithIds.put(R.id.tip_layout, 8);
        sViewsWithIds.put(R.id.tablayout, 9);
        sViewsWithIds.put(R.id.change, 10);
        sViewsWithIds.put(R.id.location_text, 11);
        sViewsWithIds.put(R.id.tip_text, 12);
        sViewsWithIds.put(R.id.vp_home_pager, 13);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public HomePageNewFindFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots hold indices 0 to 13; the count must be at least one above the highest
        // slot, here the pager at 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private HomePageNewFindFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If a view with one of these ids has a different class from its cast, such as a
        // non-TextView with id change, this throws ClassCastException while the binding is built.
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (ImageView) bindings[2],
                (ImageView) bindings[3],
                (ImageView) bindings[4],
                (ImageView) bindings[5],
                (RelativeLayout) bindings[6],
                (RelativeLayout) bindings[7],
                (RelativeLayout) bindings[8],
                (SlidingTabLayout) bindings[9],
                (TextView) bindings[10],
                (TextView) bindings[11],
                (TextView) bindings[12],
                (NestedViewPager) bindings[13]);
        setRootTag(root);
        // Leaves one pending pass after construction, so hasPendingBindings is true until that
        // pass runs.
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
        // Reports every variable id as unknown, since this binding declares none.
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
