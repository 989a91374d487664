/*
 * Concrete binding for the large marker bubble. It maps eight views by id and has no variables.
 * The pending-work mask has only an invalidate bit, and a rebind just clears it, so
 * hasPendingBindings() turns false without any view being written.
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

/** The binding of layout mapbox_marker_head_img (genbinding.py): executeBindings() shows the variables. */
public class MapboxMarkerHeadImgBindingImpl extends MapboxMarkerHeadImgBinding {
    /**
     * Slots 1 to 8 must match the casts in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rv_bubble, 1);
        sViewsWithIds.put(R.id.iv_bubble_bg, 2);
        sViewsWithIds.put(R.id.rv_head, 3);
        sViewsWithIds.put(R.id.iv_photo, 4);
        sViewsWithIds.put(R.id.view_head_bg, 5);
        sViewsWithIds.put(R.id.iv_head, 6);
        sViewsWithIds.put(R.id.tv_msg_count, 7);
        sViewsWithIds.put(R.id.iv_empty_budle, 8);
    }

    /**
     * Starts all ones until the constructor's invalidateAll() sets it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MapboxMarkerHeadImgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover indices 1 to 8. Slot 0 is not read here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private MapboxMarkerHeadImgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[5] is cast only to View. The other casts fail with ClassCastException if a view
        // type differs.
        super(bindingComponent, root, 0,
                (RelativeLayout) bindings[1],
                (ImageView) bindings[2],
                (RelativeLayout) bindings[3],
                (ImageView) bindings[4],
                (View) bindings[5],
                (ImageView) bindings[6],
                (TextView) bindings[7],
                (ImageView) bindings[8]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit, because there is no variable to mark.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from invalidateAll() until the next executeBindings().
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Always returns false, since there is no variable to set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the mask under the lock and writes nothing.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
