/*
 * Holds the views of a list page — a TitleBar, a SmartRefreshLayout, a WrapRecyclerView, a
 * StatusLayout, and image, text and linear-layout views — and binds no data to them. mapBindings()
 * finds the eleven views by id, and the private constructor hands them to the base class as public
 * fields for callers to use directly. invalidateAll() and executeBindings() only set and clear one
 * flag, so hasPendingBindings() reports a single pending pass after construction.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.elveria.sheshu.R;
import com.elveria.sheshu.widget.StatusLayout;
import com.hjq.bar.TitleBar;
import com.hjq.widget.layout.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** The binding of layout item_map_common_recycleview (genbinding.py): executeBindings() shows the variables. */
public class ItemMapCommonRecycleviewBindingImpl extends ItemMapCommonRecycleviewBinding {
    /**
     * Each value is the slot that the private constructor casts at that index, so ids and casts
     * must change together.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_item_address_buton, 1);
        sViewsWithIds.put(R.id.iv_item_map_buton, 2);
        sViewsWithIds.put(R.id.ll_head, 3);
        sViewsWithIds.put(R.id.ll_item_address_buton, 4);
        sViewsWithIds.put(R.id.ll_item_map_button, 5);
        sViewsWithIds.put(R.id.rl_status_refresh, 6);
        sViewsWithIds.put(R.id.rv_status_list, 7);
        sViewsWithIds.put(R.id.sl_rv_hint, 8);
        sViewsWithIds.put(R.id.tb_titile, 9);
        sViewsWithIds.put(R.id.tv_item_address_buton, 10);
        sViewsWithIds.put(R.id.tv_item_map_buton, 11);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemMapCommonRecycleviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: indexes 1 to 11 come from sViewsWithIds, and slot 0 is not passed on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private ItemMapCommonRecycleviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (ImageView) bindings[2],
                (LinearLayout) bindings[3],
                (LinearLayout) bindings[4],
                (LinearLayout) bindings[5],
                (SmartRefreshLayout) bindings[6],
                (WrapRecyclerView) bindings[7],
                (StatusLayout) bindings[8],
                (TitleBar) bindings[9],
                (TextView) bindings[10],
                (TextView) bindings[11]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag; it keeps hasPendingBindings() true until the next
            // executeBindings().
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
        // There are no variables, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only the flag is cleared; no view is written.
            mDirtyFlags = 0;
        }
    }
}
