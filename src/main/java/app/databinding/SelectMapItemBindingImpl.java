/*
 * Renders a MapMyListVo into select_map_item. setVo stores the value and marks bit 0x1, and
 * invalidateAll sets 0x2. executeBindings takes and clears the bits under the lock, then writes
 * the title and the formatted place count. ivMap is mapped but not written here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.map.MapMyListVo;

/** The binding of layout select_map_item (genbinding.py): executeBindings() shows the variables. */
public class SelectMapItemBindingImpl extends SelectMapItemBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_map, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_place_count, 3);
    }

    /**
     * Bits: 0x1 after setVo and 0x2 after invalidateAll; either one makes the next pass rewrite
     * both texts.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SelectMapItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private SelectMapItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.ImageView) bindings[1],
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[3]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setVo(@Nullable MapMyListVo vo) {
        // The reference is kept as given, so later changes to the same object show only after
        // another setVo or invalidateAll.
        this.mVo = vo;
        synchronized (this) {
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
            dirty = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // dirty bits: 0x1 mVo, 0x2 invalidateAll
        if ((dirty & 0x3L) != 0) {
            // A null vo gives null text, which TextView shows as empty.
            tvTitle.setText(mVo != null ? mVo.getTitle() : null);
            String places = mVo != null ? mVo.getPlace_count() : null;
            // Example: a place count of "12" becomes getString(select_map_places, "12"), the
            // resource filled with that string; a null vo or a null count leaves the view empty
            // instead of formatting null.
            tvPlaceCount.setText(places == null ? null
                    : getRoot().getContext().getString(com.elveria.sheshu.R.string.select_map_places, places));
        }
    }
}
