/*
 * Binds one search place row: a SearchPlaceinfo given to setPlaceInfo fills the name, location and
 * article-count texts of views found by id. setPlaceInfo and invalidateAll only record dirty bits
 * under the object's lock and ask for a rebind. executeBindings later takes and clears those bits
 * under the same lock, and if either bit is set it rewrites all three texts from the current
 * mPlaceInfo. Nothing is observed, so a change inside the held object appears only after
 * setPlaceInfo or invalidateAll is called again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.search.SearchPlaceinfo;

/** The binding of layout search_adress_item (genbinding.py): executeBindings() shows the variables. */
public class SearchAddressItemBindingImpl extends SearchAddressItemBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slots 1 to 4 line up in
     * order with the casts in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_map, 1);
        sViewsWithIds.put(R.id.join, 2);
        sViewsWithIds.put(R.id.location, 3);
        sViewsWithIds.put(R.id.name, 4);
    }

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll replaces this with the single full-refresh bit.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SearchAddressItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for 5 slots because the four ids in sViewsWithIds use slots 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private SearchAddressItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[4]);
        setRootTag(root);
        // Forces a first pass, so the texts are filled (or set to null when there is no place
        // info) even if setPlaceInfo is never called.
        invalidateAll();
    }

    @Override
    public void setPlaceInfo(@Nullable SearchPlaceinfo placeInfo) {
        this.mPlaceInfo = placeInfo;
        synchronized (this) {
            // OR keeps a pending 0x2 bit; either bit leads to the same full refresh.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops a pending 0x1 bit without loss, since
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
        // Returns false for every id, so the place info can only be set through setPlaceInfo.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers 0 local fields, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            // Copying and clearing the flags in one locked step means a setter call that lands
            // during the view updates sets a fresh bit and triggers another pass.
            dirty = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // dirty bits: 0x1 mPlaceInfo, 0x2 invalidateAll
        if ((dirty & 0x3L) != 0) {
            SearchPlaceinfo info = mPlaceInfo;
            // A null info, or one whose getPlace_info returns null, leaves both the name and
            // location texts null.
            com.elveria.sheshu.http.module.PlaceInfoVO place = info != null ? info.getPlace_info() : null;
            name.setText(place != null ? place.getPlace_name() : null);
            // Shows the full place name when it is non-null, otherwise the address; for example a
            // null full name with address "X" shows "X".
            location.setText(place != null
                    ? (place.getFull_place_name() != null ? place.getFull_place_name() : place.getAddress())
                    : null);
            // The count comes from info itself, not from the place, so this text is filled even
            // when the place is null; only a null info leaves it null.
            join.setText(info != null
                    ? join.getResources().getString(R.string.search_place_articles, info.getArticle_count())
                    : null);
        }
    }
}
