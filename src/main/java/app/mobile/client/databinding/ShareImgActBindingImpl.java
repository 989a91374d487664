/*
 * Binds the share picture page's five named views and has no variables. Its only bookkeeping is a
 * single dirty bit: invalidateAll sets it and executeBindings clears it.
 */
package app.mobile.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.elveria.sheshu.R;

/** The binding of layout share_img_act (genbinding.py): executeBindings() shows the variables. */
public class ShareImgActBindingImpl extends ShareImgActBinding {
    /**
     * Slots: close 1, share area 2, header 3, content frame 4, platform list 5; the root itself is
     * not one of the named views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.close_view, 1);
        sViewsWithIds.put(R.id.share_layout, 2);
        sViewsWithIds.put(R.id.header_layout, 3);
        sViewsWithIds.put(R.id.fl_content, 4);
        sViewsWithIds.put(R.id.platform_list, 5);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ShareImgActBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ShareImgActBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root is passed only to the parent class; every exposed field comes from a slot.
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (RelativeLayout) bindings[2],
                (LinearLayout) bindings[3],
                (FrameLayout) bindings[4],
                (RecyclerView) bindings[5]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // After this, hasPendingBindings reports true until the first executeBindings.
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
        // Returns false for any id, since the layout declares no variable.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the bit: no view is written here, so the page sets all content itself.
            mDirtyFlags = 0;
        }
    }
}
