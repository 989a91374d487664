/*
 * Binds a place card row: a PlaceInfoVO fills the name and full-address texts, and a nullable
 * Boolean shows or hides the recommend icon. Each setter stores its value, sets its own bit in
 * mDirtyFlags under the object's lock and calls requestRebind(). executeBindings() later takes and
 * clears all bits in one locked step and rewrites only the views whose bits are set.
 * invalidateAll() sets a bit that both view groups check, so the first pass after construction
 * fills every bound view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.PlaceInfoVO;
import com.elveria.sheshu.widget.discussionavatarview.DiscussionAvatarView;
import java.lang.Boolean;

/** The binding of layout map_card_address_item (genbinding.py): executeBindings() shows the variables. */
public class ItemMapAddressBindingImpl extends ItemMapAddressBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings() returns. The slot numbers
     * match the casts in the private constructor, so a new view needs both an entry here and a
     * cast there.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.tv_address, 2);
        sViewsWithIds.put(R.id.iv_recommend, 3);
        sViewsWithIds.put(R.id.avatar_group, 4);
        sViewsWithIds.put(R.id.tv_join, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemMapAddressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has seven slots: indexes 1 to 6 come from sViewsWithIds, and slot 0 is not
        // passed on to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ItemMapAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[1],
                (TextView) bindings[2],
                (ImageView) bindings[3],
                (DiscussionAvatarView) bindings[4],
                (TextView) bindings[5],
                (RecyclerView) bindings[6]);
        setRootTag(root);
        // This assigns 0x4 over the all-ones start value, so the first executeBindings() redraws
        // both groups.
        invalidateAll();
    }

    @Override
    public void setPlaceInfo(@Nullable PlaceInfoVO placeInfo) {
        this.mPlaceInfo = placeInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setIsRecommend(@Nullable Boolean isRecommend) {
        this.mIsRecommend = isRecommend;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, dropping any setter bits, because 0x4 alone already
            // selects both masks in executeBindings().
            mDirtyFlags = 0x4L;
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
        // dirty bits: 0x1 mPlaceInfo, 0x2 mIsRecommend, 0x4 invalidateAll
        if ((dirty & 0x5L) != 0) {
            // Mask 0x5 means place info (0x1) or a full refresh (0x4). A null place clears both
            // texts instead of failing.
            tvName.setText(mPlaceInfo != null ? mPlaceInfo.getPlace_name() : null);
            tvAddress.setText(mPlaceInfo != null ? mPlaceInfo.getFull_place_name() : null);
        }
        if ((dirty & 0x6L) != 0) {
            // Only a true Boolean shows the icon; null and false both give GONE, so the icon takes
            // no space. Mask 0x6 means recommend (0x2) or a full refresh (0x4).
            ivRecommend.setVisibility(mIsRecommend != null && mIsRecommend ? View.VISIBLE : View.GONE);
        }
    }
}
