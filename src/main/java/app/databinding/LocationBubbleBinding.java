/*
 * Binds a static layout that has no variables. The public constructor asks
 * ViewDataBinding.mapBindings to collect the inflated views into a 17-slot array, and the private
 * constructor hands those slots to the base class by index. The only state is a dirty flag that
 * records whether the first binding pass is still to run. invalidateAll sets that flag and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it is still
 * set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elveria.sheshu.R;
import com.hjq.widget.view.CustomRoundAngleImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class LocationBubbleBinding extends LocationBubbleBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.rv_bubble, 1);
        viewsWithIds.put(R.id.rv_icon, 2);
        viewsWithIds.put(R.id.iv_img_bg, 3);
        viewsWithIds.put(R.id.iv_info_service, 4);
        viewsWithIds.put(R.id.tv_msg_count, 5);
        viewsWithIds.put(R.id.rv_head, 6);
        viewsWithIds.put(R.id.view_head_bg, 7);
        viewsWithIds.put(R.id.iv_head, 8);
        viewsWithIds.put(R.id.rv_loaction, 9);
        viewsWithIds.put(R.id.iv_location, 10);
        viewsWithIds.put(R.id.tv_distance, 11);
        viewsWithIds.put(R.id.cl_empty, 12);
        viewsWithIds.put(R.id.iv_emptyBudle, 13);
        viewsWithIds.put(R.id.rv_empty_loaction, 14);
        viewsWithIds.put(R.id.iv_empty_location, 15);
        viewsWithIds.put(R.id.tv_empty_distance, 16);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts with every bit set, so hasPendingBindings reports work until executeBindings first
     * runs. invalidateAll narrows the value to the single bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public LocationBubbleBinding(@Nullable DataBindingComponent bindingComponent,
                                 @NonNull View root) {
        // 17 is one more than the highest slot in viewsWithIds, so every mapped id fits in the
        // array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17,
                includes, viewsWithIds));
    }

    private LocationBubbleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that no observable fields are watched, which is why
        // onFieldChange always returns false. The arguments must follow the base constructor's
        // order, so the slots are picked by index rather than in sequence.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[12]
                , (ImageView) bindings[13]
                , (ImageView) bindings[15]
                , (ImageView) bindings[8]
                , (CustomRoundAngleImageView) bindings[4]
                , (ImageView) bindings[3]
                , (ImageView) bindings[10]
                , (RelativeLayout) bindings[1]
                , (RelativeLayout) bindings[14]
                , (RelativeLayout) bindings[6]
                , (RelativeLayout) bindings[2]
                , (RelativeLayout) bindings[9]
                , (TextView) bindings[11]
                , (TextView) bindings[16]
                , (TextView) bindings[5]
                , (View) bindings[7]
                );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag once mapBindings has used it to locate the views.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that a first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables, so the id is never examined and the call always
        // returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to bind. Clearing the bit is all that makes hasPendingBindings() report no pending work.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
