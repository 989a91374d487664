/*
 * Implements the share card binding by hand. Views are found once through a table that maps ids to
 * binding slots. setAddress, invalidateAll and executeBindings share a dirty-flag word guarded by
 * the object's lock. Setting the address or invalidating marks a bit and requests a rebind.
 * executeBindings takes and clears the bits, then copies the place's name and full name into the
 * two text views.
 */
package app.mobile.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.PlaceInfoVO;
import com.elveria.sheshu.http.module.map.MapAddressVo;

/** The binding of layout layout_share_address_dialog (genbinding.py): executeBindings() shows the variables. */
public class LayoutShareAddressDialogBindingImpl extends LayoutShareAddressDialogBinding {
    /**
     * Maps each view id to its slot in the bindings array that the private constructor reads.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.place_text, 3);
        sViewsWithIds.put(R.id.address_text, 4);
        sViewsWithIds.put(R.id.qr_code, 5);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutShareAddressDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a six-slot array using sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private LayoutShareAddressDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (LinearLayout) root,
                (TextView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (ImageView) bindings[5]);
        setRootTag(root);
        // Marks everything dirty so that the first pass shows whatever address has been set by
        // then.
        invalidateAll();
    }

    @Override
    public void setAddress(@Nullable MapAddressVo address) {
        this.mAddress = address;
        synchronized (this) {
            // ORs the address bit in, keeping any pending invalidate bit.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning replaces any address bit. The address is still drawn because
            // executeBindings treats 0x1 and 0x2 alike.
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
        // Returns false for every id, so setting the address by variable id has no effect; only
        // setAddress updates it.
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
            // Reading and clearing under the lock means a setAddress that races with this pass
            // marks the flags again and gets a rebind of its own.
            dirty = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // dirty bits: 0x1 mAddress, 0x2 invalidateAll
        if ((dirty & 0x3L) != 0) {
            // A null address or place_info clears both texts instead of leaving the previous place
            // on the card.
            PlaceInfoVO place = mAddress != null ? mAddress.getPlace_info() : null;
            placeText.setText(place != null ? place.getPlace_name() : null);
            addressText.setText(place != null ? place.getFull_place_name() : null);
        }
    }
}
