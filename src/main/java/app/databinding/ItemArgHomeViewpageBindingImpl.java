/*
 * Binds the item_arg_home_viewpage layout. The constructor finds six views by id, hands them to
 * the parent class and schedules a first bind. setMapMyList stores the item, raises bit 0x1 and
 * requests a rebind. invalidateAll resets the flags to 0x2 and also requests a rebind.
 * executeBindings takes and clears the flags under the same lock the setters use, and
 * hasPendingBindings reports whether any flag is still set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.map.MapMyListVo;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.widget.view.CustomRoundAngleImageView;

/** The binding of layout item_arg_home_viewpage (genbinding.py): executeBindings() shows the variables. */
public class ItemArgHomeViewpageBindingImpl extends ItemArgHomeViewpageBinding {
    /**
     * Each id maps to its slot in the array that mapBindings fills. The private constructor reads
     * slots 1 to 6 in this same order.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.arg_im_to_go, 1);
        sViewsWithIds.put(R.id.count_text, 2);
        sViewsWithIds.put(R.id.map_name_text, 3);
        sViewsWithIds.put(R.id.map_image, 4);
        sViewsWithIds.put(R.id.shape_layout, 5);
        sViewsWithIds.put(R.id.join_text, 6);
    }

    /**
     * Starts with every bit set, so a pending bind is reported from the start. The invalidateAll
     * call in the constructor then narrows the value to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemArgHomeViewpageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 sizes the array so that slot 6 fits. The null argument maps no include
        // layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ItemArgHomeViewpageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 means no observable fields are tracked, which matches onFieldChange returning
        // false. Each cast must match the view type in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0,
                (TextView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (CustomRoundAngleImageView) bindings[4],
                (ShapeConstraintLayout) bindings[5],
                (TextView) bindings[6]);
        // Tags the root with this binding so that a later bind on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setMapMyList(@Nullable MapMyListVo mapMyList) {
        // The field is written before the flag is set, so the rebind that follows reads the new
        // item. OR keeps any bits already pending.
        this.mapMyList = mapMyList;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending 0x1 becomes 0x2.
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
            // Reading and clearing happen in one locked step. A setter that runs meanwhile sets
            // its bit after the clear, and the next pass picks it up.
            dirty = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // dirty bits: 0x1 mapMyList, 0x2 invalidateAll
    }
}
