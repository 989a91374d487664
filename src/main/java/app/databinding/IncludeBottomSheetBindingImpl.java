/*
 * Implements the group card bottom sheet binding: the constructor finds ten views by id, and each
 * rebind copies the group's title and introduction into their text views. setMapInfo() stores the
 * group and raises bit 0x1, invalidateAll() sets 0x2, and both schedule a pass; executeBindings()
 * takes and clears the bits under the lock. The other views, such as the cover, the info text and
 * the buttons, are not touched by the binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.map.MapMyListVo;
import com.google.android.material.tabs.TabLayout;

/** The binding of layout layout_map_card_bottom_sheet_forios (genbinding.py): executeBindings() shows the variables. */
public class IncludeBottomSheetBindingImpl extends IncludeBottomSheetBinding {
    /**
     * Slots 1 to 10 fill an 11-entry array from mapBindings(), and the cast order in the private
     * constructor follows these slot numbers.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_map_cover, 1);
        sViewsWithIds.put(R.id.tv_map_title, 2);
        sViewsWithIds.put(R.id.tv_map_intro, 3);
        sViewsWithIds.put(R.id.tv_map_info, 4);
        sViewsWithIds.put(R.id.bt_join, 5);
        sViewsWithIds.put(R.id.bt_members, 6);
        sViewsWithIds.put(R.id.bt_edit, 7);
        sViewsWithIds.put(R.id.bt_manage, 8);
        sViewsWithIds.put(R.id.tabLayout, 9);
        sViewsWithIds.put(R.id.fl_tab_content, 10);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public IncludeBottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private IncludeBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[7],
                (TextView) bindings[8],
                (TabLayout) bindings[9],
                (FrameLayout) bindings[10]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setMapInfo(@Nullable MapMyListVo mapInfo) {
        this.mMapInfo = mapInfo;
        synchronized (this) {
            // OR keeps a pending full rebind: after construction the flags are 0x2, so setting the
            // group makes them 0x3.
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
        // Returns false for every id, so the group can be set only through setMapInfo().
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
        // dirty bits: 0x1 mMapInfo, 0x2 invalidateAll
        if ((dirty & 0x3L) != 0 && mMapInfo != null) {
            // Both bits share one branch; for example, dirty 0x1 & 0x3 = 0x1, which is nonzero.
            // With a null group nothing is written, so the title and intro keep their previous
            // text.
            tvMapTitle.setText(mMapInfo.getTitle());
            tvMapIntro.setText(mMapInfo.getIntroduction());
        }
    }
}
