/*
 * Binds arg_recommend_recycleview2: ten id'd views, among them a pager, a refresh layout, a status
 * view and a title bar, plus an included layout wrapped in its own HeadMapBinding. The outer
 * binding has no variables, so its work is to drive the included binding. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each also act on includeHfViewpager,
 * so the two rebind and report as one unit.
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
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;
import com.elveria.sheshu.R;
import com.elveria.sheshu.widget.StatusLayout;
import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** The binding of layout arg_recommend_recycleview2 (genbinding.py): executeBindings() shows the variables. */
public class ArgRecommendRecycleview2BindingImpl extends ArgRecommendRecycleview2Binding {
    /**
     * Slots 1 to 10 follow the order of the casts in the private constructor; slot 3 is the root
     * view of the include, not a plain view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.arg_message, 1);
        sViewsWithIds.put(R.id.viewPager, 2);
        sViewsWithIds.put(R.id.include_hf_viewpager, 3);
        sViewsWithIds.put(R.id.iv_item_map_buton, 4);
        sViewsWithIds.put(R.id.ll_head, 5);
        sViewsWithIds.put(R.id.ll_item_map_button, 6);
        sViewsWithIds.put(R.id.rl_status_refresh, 7);
        sViewsWithIds.put(R.id.sl_rv_hint, 8);
        sViewsWithIds.put(R.id.tb_titile, 9);
        sViewsWithIds.put(R.id.tv_item_map_buton, 10);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ArgRecommendRecycleview2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots cover indices 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private ArgRecommendRecycleview2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // HeadMapBinding.bind wraps the included root found in slot 3, so includeHfViewpager holds
        // a binding rather than a view.
        super(bindingComponent, root, 0,
                (ShapeImageView) bindings[1],
                (ViewPager2) bindings[2],
                HeadMapBinding.bind((View) bindings[3]),
                (ImageView) bindings[4],
                (LinearLayout) bindings[5],
                (LinearLayout) bindings[6],
                (SmartRefreshLayout) bindings[7],
                (StatusLayout) bindings[8],
                (TitleBar) bindings[9],
                (TextView) bindings[10]);
        // Registers the include as a child binding of this one before the first invalidateAll
        // runs.
        setContainedBinding(includeHfViewpager);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Forwarded so the included layout is refreshed too, not only this binding's flag.
        includeHfViewpager.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Only reached when this binding's own flag is clear; pending work in the include still
        // counts as pending here.
        return includeHfViewpager.hasPendingBindings();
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
        includeHfViewpager.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings after this binding's flags are cleared.
        executeBindingsOn(includeHfViewpager);
    }
}
