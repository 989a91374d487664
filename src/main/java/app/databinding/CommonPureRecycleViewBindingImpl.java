/*
 * Connects an inflated common_pure_recycleview layout to its binding by picking five views out by
 * id and casting them into the parent's fields. Unlike the card list, slot 3 is cast to a plain
 * RecyclerView and the title bar comes from id titleBar3. No variables are bound, so a binding
 * pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.elveria.sheshu.R;
import com.elveria.sheshu.widget.StatusLayout;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** The binding of layout common_pure_recycleview (genbinding.py): executeBindings() shows the variables. */
public class CommonPureRecycleViewBindingImpl extends CommonPureRecycleViewBinding {
    /**
     * Gives each view id its slot in the mapped array; the private constructor reads slots 1 to 5
     * with fixed casts, so the two must change together.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_head, 1);
        sViewsWithIds.put(R.id.rl_status_refresh, 2);
        sViewsWithIds.put(R.id.rv_status_list, 3);
        sViewsWithIds.put(R.id.sl_rv_hint, 4);
        sViewsWithIds.put(R.id.titleBar3, 5);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x1 right
     * away.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CommonPureRecycleViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots hold indices 1 to 5; slot 0 is not read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private CommonPureRecycleViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[1],
                (SmartRefreshLayout) bindings[2],
                (RecyclerView) bindings[3],
                (StatusLayout) bindings[4],
                (TitleBar) bindings[5]);
        // Tags the root so this binding can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit keeps hasPendingBindings true until executeBindings sets the flags back
            // to 0.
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
