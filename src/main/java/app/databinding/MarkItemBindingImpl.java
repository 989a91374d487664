/*
 * Fills the mark-list row's title from the bound item, using a bit mask to record whether a new
 * item or a full refresh is waiting. setVo stores the item, sets bit 0x1 and schedules a rebind,
 * and invalidateAll sets bit 0x2. executeBindings takes and clears the mask, then rewrites the
 * title when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.map.MapMyListVo;

/** The binding of layout item_mark (genbinding.py): executeBindings() shows the variables. */
public class MarkItemBindingImpl extends MarkItemBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_map, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.cb_mark, 3);
    }

    /**
     * Bit 0x1 marks a new item and bit 0x2 a full refresh; the starting all-ones value is replaced
     * by the constructor's invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MarkItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private MarkItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (TextView) bindings[2],
                (CheckBox) bindings[3]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setVo(@Nullable MapMyListVo vo) {
        this.mVo = vo;
        synchronized (this) {
            // ORed in rather than assigned, so a pending 0x2 from invalidateAll is kept: on a
            // fresh row the mask becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            // Read and cleared under the lock, so a setVo that races with this pass sets a fresh
            // bit and causes another pass instead of being lost.
            dirty = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // dirty bits: 0x1 mVo, 0x2 invalidateAll
        if ((dirty & 0x3L) != 0) {
            // A null item sets null text, which TextView shows as empty.
            title.setText(mVo != null ? mVo.getTitle() : null);
        }
    }
}
