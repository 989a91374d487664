/*
 * Fills the group share card. setMap or invalidateAll sets a dirty bit and calls requestRebind.
 * executeBindings then snapshots and clears the bits under the lock and, in one pass, writes the
 * title and introduction and loads the cover from mMap.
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
import app.util.ImageBindingAdapters;
import com.elveria.sheshu.http.module.map.MapMyListVo;
import com.elveria.sheshu.widget.discussionavatarview.DiscussionAvatarView;

/** The binding of layout layout_share_map_dialog (genbinding.py): executeBindings() shows the variables. */
public class LayoutShareMapDialogBindingImpl extends LayoutShareMapDialogBinding {
    /**
     * Slots: cover 2, title 3, introduction 4, avatars 5, QR code 6; the root serves as bgLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cover_image, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.intro_text, 4);
        sViewsWithIds.put(R.id.avatar_view, 5);
        sViewsWithIds.put(R.id.qr_code, 6);
    }

    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutShareMapDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover indices 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private LayoutShareMapDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (LinearLayout) root,
                (ImageView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (DiscussionAvatarView) bindings[5],
                (ImageView) bindings[6]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setMap(@Nullable MapMyListVo map) {
        this.mMap = map;
        synchronized (this) {
            // OR keeps a pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment drops a pending 0x1, yet 0x2 & 0x3 is nonzero, so the whole card is still
            // rebound.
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
        // Returns false for every id; only setMap sets the group.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so later edits to the group's fields show only after another setMap
        // or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            // Clearing together with the read lets a setMap during this pass set a bit for the
            // next pass.
            dirty = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // dirty bits: 0x1 mMap, 0x2 invalidateAll
        if ((dirty & 0x3L) != 0) {
            MapMyListVo map = mMap;
            titleText.setText(map != null ? map.getTitle() : null);
            introText.setText(map != null ? map.getIntroduction() : null);
            // The null checks stop at img_info, so loadImage must accept a null URL.
            ImageBindingAdapters.loadImage(coverImage, map != null && map.getImg_info() != null ? map.getImg_info().getUrl() : null);
        }
    }
}
