/*
 * Builds the member screen's binding: six views are looked up by id and cast in slot order, and
 * one value, a MapMyListVo, can be set through its typed setter. Setting it or invalidating raises
 * its own dirty bit and schedules a rebind; executeBindings() reads and clears those bits but
 * pushes nothing into the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.map.MapMyListVo;
import com.elveria.sheshu.widget.StatusLayout;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** The binding of layout map_member_activity (genbinding.py): executeBindings() shows the variables. */
public class MapMemberActivityBindingImpl extends MapMemberActivityBinding {
    /**
     * Slot 1 is the button bt_top and slot 6 the title bar tb_titile; the casts below follow the
     * same numbers.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bt_top, 1);
        sViewsWithIds.put(R.id.ll_head, 2);
        sViewsWithIds.put(R.id.rl_status_refresh, 3);
        sViewsWithIds.put(R.id.rv_status_list, 4);
        sViewsWithIds.put(R.id.sl_rv_hint, 5);
        sViewsWithIds.put(R.id.tb_titile, 6);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public MapMemberActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array length: slot 0 plus six id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private MapMemberActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (Button) bindings[1],
                (LinearLayout) bindings[2],
                (SmartRefreshLayout) bindings[3],
                (RecyclerView) bindings[4],
                (StatusLayout) bindings[5],
                (TitleBar) bindings[6]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setMapMyListVo(@Nullable MapMyListVo mapMyListVo) {
        this.mMapMyListVo = mapMyListVo;
        synchronized (this) {
            // OR keeps any bit already raised, e.g. after invalidateAll() the flags go from 0x2 to
            // 0x3.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 sits above the setter's 0x1, so a full invalidation is told apart from a value
            // change.
            mDirtyFlags = 0x2L;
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
        // Refuses every id, so the value can only be set through setMapMyListVo().
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            // Copies and clears the flags under one lock, so a setter called during the rebind
            // raises its bit again for the next pass.
            dirty = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // dirty bits: 0x1 mMapMyListVo, 0x2 invalidateAll
    }
}
