/*
 * Builds SelectMapActBinding from an inflated select_map_act view. mapBindings finds the seven
 * tagged views, the private constructor casts each one to its field type and hands it up, then the
 * root is tagged and invalidateAll schedules the first pass. There are no variables, so
 * executeBindings only clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.elveria.sheshu.R;

/** The binding of layout select_map_act (genbinding.py): executeBindings() shows the variables. */
public class SelectMapActBindingImpl extends SelectMapActBinding {
    /**
     * Gives one index per view id, and each index selects the array slot cast in the private
     * constructor, so a change here must match the cast order there.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.titleBar3, 1);
        sViewsWithIds.put(R.id.ll_head, 2);
        sViewsWithIds.put(R.id.rl_status_refresh, 3);
        sViewsWithIds.put(R.id.rv_status_list, 4);
        sViewsWithIds.put(R.id.sl_rv_hint, 5);
        sViewsWithIds.put(R.id.ll_action, 6);
        sViewsWithIds.put(R.id.tv_action, 7);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public SelectMapActBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is one more than the highest index, 7, so every mapped slot fits in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private SelectMapActBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A cast throws ClassCastException if the view the layout holds at that id is of another
        // type.
        super(bindingComponent, root, 0,
                (com.hjq.bar.TitleBar) bindings[1],
                (android.widget.LinearLayout) bindings[2],
                (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3],
                (androidx.recyclerview.widget.RecyclerView) bindings[4],
                (com.elveria.sheshu.widget.StatusLayout) bindings[5],
                (android.widget.LinearLayout) bindings[6],
                (android.widget.TextView) bindings[7]);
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
