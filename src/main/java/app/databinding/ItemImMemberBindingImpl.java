/*
 * Concrete binding for item_im_member rows. It finds the row's eight id-bearing views and hands
 * them to the base class. It tracks the map address, the member info and the founder flag as bits
 * of one dirty mask. Each setter stores its value, sets its bit under the lock and asks for a
 * rebind. executeBindings takes and clears the mask but writes nothing to the views, so setting a
 * variable changes no view by itself.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.map.MapAddressVo;
import com.elveria.sheshu.http.module.map.MemberInfoItemVo;

/** The binding of layout item_im_member (genbinding.py): executeBindings() shows the variables. */
public class ItemImMemberBindingImpl extends ItemImMemberBinding {
    /**
     * Gives each view id its slot in the bindings array; slots 1 to 8 match the casts in the
     * private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.owner_button, 1);
        sViewsWithIds.put(R.id.bt_remove, 2);
        sViewsWithIds.put(R.id.iv_head, 3);
        sViewsWithIds.put(R.id.iv_more, 4);
        sViewsWithIds.put(R.id.tv_comment, 5);
        sViewsWithIds.put(R.id.founder_text, 6);
        sViewsWithIds.put(R.id.tv_name, 7);
        sViewsWithIds.put(R.id.title_text, 8);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemImMemberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, because the mapped views use indexes 1 to 8 and index 0 is not read here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ItemImMemberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in slot order, and each cast must match the view's type in the layout
        // or construction throws ClassCastException.
        super(bindingComponent, root, 0,
                (Button) bindings[1],
                (Button) bindings[2],
                (ImageView) bindings[3],
                (ImageView) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[7],
                (TextView) bindings[8]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setMapAddress(@Nullable MapAddressVo mapAddress) {
        this.mMapAddress = mapAddress;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setMemberInfo(@Nullable MemberInfoItemVo memberInfo) {
        this.mMemberInfo = memberInfo;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setFounder(boolean founder) {
        this.mFounder = founder;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit 0x8, replacing rather than adding to any bits already
            // pending.
            mDirtyFlags = 0x8L;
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
        // Returns false for every id, so the variables are set only through the typed setters
        // above.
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
            // The mask is cleared under the lock, so a setter called during this pass marks a
            // change for the next pass.
            mDirtyFlags = 0;
        }
        // dirty bits: 0x1 mMapAddress, 0x2 mMemberInfo, 0x4 mFounder, 0x8 invalidateAll
    }
}
