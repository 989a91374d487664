/*
 * Implements the one-place bottom sheet binding: it finds the three views by id, keeps the place
 * info given to setPlaceInfo(), and on each rebind copies the place's name and full place name
 * into the two text views. A setter or invalidateAll() raises a bit in mDirtyFlags and schedules a
 * pass. executeBindings() then takes and clears the bits under the lock before it writes to the
 * views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.PlaceInfoVO;

/** The binding of layout layout_map_card_bottom_alone_sheet (genbinding.py): executeBindings() shows the variables. */
public class IncludeBottomAloneSheetBindingImpl extends IncludeBottomAloneSheetBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_place_name, 1);
        sViewsWithIds.put(R.id.tv_place_address, 2);
        sViewsWithIds.put(R.id.alone_recyclerview, 3);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public IncludeBottomAloneSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private IncludeBottomAloneSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[1],
                (TextView) bindings[2],
                (RecyclerView) bindings[3]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setPlaceInfo(@Nullable PlaceInfoVO placeInfo) {
        this.mPlaceInfo = placeInfo;
        synchronized (this) {
            // OR-ed in rather than assigned, so a pending invalidateAll() bit survives; for
            // example, 0x2 becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not OR-ed: full invalidation already covers the place bit, so any pending
            // 0x1 is dropped.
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
            // Reading and clearing inside one lock means a setPlaceInfo() on another thread either
            // lands in this pass or raises a fresh flag with its own rebind, so it is never lost.
            dirty = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // dirty bits: 0x1 mPlaceInfo, 0x2 invalidateAll
        if ((dirty & 0x3L) != 0) {
            // A null place clears both texts instead of leaving the previous place's values.
            tvPlaceName.setText(mPlaceInfo != null ? mPlaceInfo.getPlace_name() : null);
            tvPlaceAddress.setText(mPlaceInfo != null ? mPlaceInfo.getFull_place_name() : null);
        }
    }
}
