/*
 * Binds a share dialog to one share value, whose title, description and image URL fill a title
 * text, a content text and an image. setShare and invalidateAll only mark dirty bits and request a
 * rebind. executeBindings takes and clears the bits under the lock and then writes all three views
 * together. As a result, any change refreshes every one of them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.elveria.sheshu.R;
import app.util.ImageBindingAdapters;
import com.elveria.sheshu.http.module.share.ShareVO;

/** The binding of layout layout_share_elveria_dialog (genbinding.py): executeBindings() shows the variables. */
public class LayoutShareDialogBindingImpl extends LayoutShareDialogBinding {
    /**
     * Six views take slots 1 to 6, and the constructor reads them in this order; mapBindings is
     * given 7 slots so that index 6 fits.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.search_qcode, 1);
        sViewsWithIds.put(R.id.share_map_image, 2);
        sViewsWithIds.put(R.id.background, 3);
        sViewsWithIds.put(R.id.content_background, 4);
        sViewsWithIds.put(R.id.share_content, 5);
        sViewsWithIds.put(R.id.share_map_title, 6);
    }

    /**
     * Bit 0x1 is a new share value and bit 0x2 a full invalidation. The all-ones start is replaced
     * by 0x2 in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutShareDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private LayoutShareDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (ImageView) bindings[2],
                (RelativeLayout) bindings[3],
                (RelativeLayout) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[6]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setShare(@Nullable ShareVO share) {
        // Stored before the flag is raised, so the rebind that follows reads the new value.
        this.share = share;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed; bit 0x2 refreshes all the share views anyway.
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
        // Returns false for every id, so the share can only be set through setShare.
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
        // dirty bits: 0x1 share, 0x2 invalidateAll
        if ((dirty & 0x3L) != 0) {
            // A null share passes null to all three views, which leaves the texts empty and the
            // image URL null.
            shareMapTitle.setText(share != null ? share.getTitle() : null);
            shareContent.setText(share != null ? share.getDesc() : null);
            ImageBindingAdapters.loadImage(shareMapImage, share != null ? share.getImgUrl() : null);
        }
    }
}
