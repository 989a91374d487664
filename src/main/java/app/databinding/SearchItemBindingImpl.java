/*
 * Concrete binding for search_item: it finds three views by id and writes the title of the current
 * PoiItem into tvTitle. setPoiItem and invalidateAll set dirty bits under the object's lock and
 * request a rebind. executeBindings takes and clears the bits in one locked step and refreshes the
 * title when either bit was set. The icon and address views are only exposed, never written here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.amap.api.services.core.PoiItem;
import com.elveria.sheshu.R;

/** The binding of layout search_item (genbinding.py): executeBindings() shows the variables. */
public class SearchItemBindingImpl extends SearchItemBinding {
    /**
     * Slots 1 to 3 line up with the casts in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.selected_icon, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.address_view, 3);
    }

    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SearchItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the three mapped views use slots 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private SearchItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.ImageView) bindings[1],
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[3]);
        setRootTag(root);
        // Sets the full-refresh bit, so the first pass sets the title to null if no item was
        // given.
        invalidateAll();
    }

    @Override
    public void setPoiItem(@Nullable PoiItem poiItem) {
        this.mPoiItem = poiItem;
        synchronized (this) {
            // OR keeps any pending 0x2; either bit leads to the same title update.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the bits; dropping a pending 0x1 loses nothing because executeBindings
            // treats both bits alike.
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
        // Returns false for every id, including a poiItem id, so the item can only be set through
        // setPoiItem.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so changes inside a PoiItem are not noticed until setPoiItem is
        // called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            // The flags are taken and cleared together, so a setter call during the update starts
            // another pass.
            dirty = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // dirty bits: 0x1 mPoiItem, 0x2 invalidateAll
        if ((dirty & 0x3L) != 0) {
            // A null item gives a null title, which TextView shows as empty.
            tvTitle.setText(mPoiItem != null ? mPoiItem.getTitle() : null);
        }
    }
}
