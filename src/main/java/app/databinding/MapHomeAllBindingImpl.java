/*
 * Wires the group card pager layout to its binding: the id table picks the seven views out of the
 * inflated tree, the private constructor casts them in slot order and hands them up, and the dirty
 * flags track whether a rebind is pending. No variables are accepted, so a rebind only clears the
 * flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;
import com.elveria.sheshu.R;
import com.elveria.sheshu.widget.StatusLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** The binding of layout fragment_map_home_all (genbinding.py): executeBindings() shows the variables. */
public class MapHomeAllBindingImpl extends MapHomeAllBinding {
    /**
     * Slot numbers must match the casts in the private constructor, e.g. R.id.view_page goes to
     * slot 6, which is cast to ViewPager2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_home_my_count, 1);
        sViewsWithIds.put(R.id.tv_home_my_count2, 2);
        sViewsWithIds.put(R.id.iv_arrow, 3);
        sViewsWithIds.put(R.id.sl_rv_hint, 4);
        sViewsWithIds.put(R.id.refreshLayout, 5);
        sViewsWithIds.put(R.id.view_page, 6);
        sViewsWithIds.put(R.id.btn_found_map, 7);
    }

    /**
     * Starts with every bit set so the binding reads as pending; the constructor's invalidateAll()
     * then narrows it to the single bit 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MapHomeAllBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array length: slot 0 plus slots 1 to 7 filled from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private MapHomeAllBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[1],
                (TextView) bindings[2],
                (ImageView) bindings[3],
                (StatusLayout) bindings[4],
                (SmartRefreshLayout) bindings[5],
                (ViewPager2) bindings[6],
                (TextView) bindings[7]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flags change under the instance lock, the same lock that hasPendingBindings() and
        // executeBindings() take.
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
