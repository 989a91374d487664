/*
 * Concrete binding for search_common_recycleview: the constructor finds ten views by id and passes
 * them to SearchBinding. There are no variables, so the dirty flag only records whether the
 * initial or a requested full rebind is pending. executeBindings merely clears that flag under the
 * lock without touching any view, and invalidateAll and hasPendingBindings share the same flag
 * under the same lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.elveria.sheshu.R;
import com.elveria.sheshu.widget.StatusLayout;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** The binding of layout search_common_recycleview (genbinding.py): executeBindings() shows the variables. */
public class SearchBindingImpl extends SearchBinding {
    /**
     * Maps each view id to its slot; slots 1 to 10 match the casts in the private constructor, so
     * adding a view means a new entry here, a larger count for mapBindings and a new cast.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.titleBar3, 1);
        sViewsWithIds.put(R.id.ll_head, 2);
        sViewsWithIds.put(R.id.tv_total, 3);
        sViewsWithIds.put(R.id.rv_list, 4);
        sViewsWithIds.put(R.id.rl_status_refresh, 5);
        sViewsWithIds.put(R.id.rv_status_list, 6);
        sViewsWithIds.put(R.id.sl_rv_hint, 7);
        sViewsWithIds.put(R.id.rv_see, 8);
        sViewsWithIds.put(R.id.tv_see, 9);
        sViewsWithIds.put(R.id.recyclerView, 10);
    }

    /**
     * All bits set, so the binding reports pending work until the constructor's invalidateAll
     * reduces it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the ten mapped ids occupy slots 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private SearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at the id mapped to that slot; a mismatch throws
        // ClassCastException here.
        super(bindingComponent, root, 0,
                (TitleBar) bindings[1],
                (LinearLayout) bindings[2],
                (TextView) bindings[3],
                (FrameLayout) bindings[4],
                (SmartRefreshLayout) bindings[5],
                (RecyclerView) bindings[6],
                (StatusLayout) bindings[7],
                (LinearLayout) bindings[8],
                (TextView) bindings[9],
                (RecyclerView) bindings[10]);
        setRootTag(root);
        // Queues a rebind whose only effect, since executeBindings sets no views, is clearing the
        // pending flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because no variable needs its own bit.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id: the layout declares no variables to set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With nothing to bind, clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }
}
