/*
 * Concrete binding for home_tb_fragment that finds the header row, tabs, QR code image and pager
 * by id and hands them to HomeTbFragmentBinding in slot order. It declares no variables, so its
 * dirty flags only record whether the pass after construction has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.elveria.sheshu.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.hjq.widget.layout.NestedViewPager;

/** The binding of layout home_tb_fragment (genbinding.py): executeBindings() shows the variables. */
public class HomeTbFragmentBindingImpl extends HomeTbFragmentBinding {
    /**
     * Slot numbers 1 to 4 must match the cast order in the private constructor: RelativeLayout,
     * SlidingTabLayout, ImageView, NestedViewPager.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rv_sheshu, 1);
        sViewsWithIds.put(R.id.tablayout, 2);
        sViewsWithIds.put(R.id.iv_qcode, 3);
        sViewsWithIds.put(R.id.vp_home_pager, 4);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public HomeTbFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, one above the highest index 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private HomeTbFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (RelativeLayout) bindings[1],
                (SlidingTabLayout) bindings[2],
                (ImageView) bindings[3],
                (NestedViewPager) bindings[4]);
        setRootTag(root);
        // Sets 0x1 and schedules the first pass.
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
        // With nothing to bind, clearing the flags is the whole pass; afterwards
        // hasPendingBindings returns false until invalidateAll runs again.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
