/*
 * Turns an inflated card head into its binding: the id table fixes where each of the seventeen
 * views lands in the bindings array, the private constructor casts slots 1 to 17 in that order and
 * passes them up, and the dirty flags only record a pending rebind, since executeBindings() just
 * clears them.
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
import androidx.recyclerview.widget.RecyclerView;
import com.elveria.sheshu.R;
import com.elveria.sheshu.widget.discussionavatarview.DiscussionAvatarView;

/** The binding of layout map_home_toolbar_layout (genbinding.py): executeBindings() shows the variables. */
public class MapHomeToolbarLayoutBindingImpl extends MapHomeToolbarLayoutBinding {
    /**
     * Keys are view ids, values slot numbers; each slot must match the cast at the same index,
     * e.g. R.id.avatar_list to slot 1 cast to DiscussionAvatarView, R.id.recyclerView to slot 10
     * cast to RecyclerView.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.avatar_list, 1);
        sViewsWithIds.put(R.id.iv_avatar, 2);
        sViewsWithIds.put(R.id.iv_content_bg, 3);
        sViewsWithIds.put(R.id.iv_content_bg_top, 4);
        sViewsWithIds.put(R.id.iv_map_card_collection, 5);
        sViewsWithIds.put(R.id.iv_map_home_more, 6);
        sViewsWithIds.put(R.id.iv_map_home_share, 7);
        sViewsWithIds.put(R.id.iv_map_watermark, 8);
        sViewsWithIds.put(R.id.ll_activity_url, 9);
        sViewsWithIds.put(R.id.recyclerView, 10);
        sViewsWithIds.put(R.id.tv_comment, 11);
        sViewsWithIds.put(R.id.tv_join, 12);
        sViewsWithIds.put(R.id.tv_map_home_address, 13);
        sViewsWithIds.put(R.id.tv_map_home_name, 14);
        sViewsWithIds.put(R.id.tv_map_home_place_count, 15);
        sViewsWithIds.put(R.id.tv_map_home_type, 16);
        sViewsWithIds.put(R.id.tv_username, 17);
    }

    /**
     * All bits set until the constructor's invalidateAll() replaces them with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MapHomeToolbarLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array length: slot 0 plus seventeen id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    private MapHomeToolbarLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing in this layout is observed, which is why onFieldChange() returns
        // false.
        super(bindingComponent, root, 0,
                (DiscussionAvatarView) bindings[1],
                (ImageView) bindings[2],
                (ImageView) bindings[3],
                (ImageView) bindings[4],
                (ImageView) bindings[5],
                (ImageView) bindings[6],
                (ImageView) bindings[7],
                (ImageView) bindings[8],
                (LinearLayout) bindings[9],
                (RecyclerView) bindings[10],
                (TextView) bindings[11],
                (TextView) bindings[12],
                (TextView) bindings[13],
                (TextView) bindings[14],
                (TextView) bindings[15],
                (TextView) bindings[16],
                (TextView) bindings[17]);
        setRootTag(root);
        // Marks the new binding pending and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        // Rejects every variable id, as none is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
