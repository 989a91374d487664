/*
 * Concrete binding for the reply item. It maps eight views by id, stores the message variable and
 * tracks pending work in a bit mask. setMessage() and invalidateAll() set bits and request a
 * rebind, and executeBindings() takes and clears the mask under the object lock.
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
import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.map.MapMessageVo;

/** The binding of layout item_map_message_reply (genbinding.py): executeBindings() shows the variables. */
public class MapMessageReplyItemBindingImpl extends MapMessageReplyItemBinding {
    /**
     * Maps each view id to a slot from 1 to 8. The slots must match the casts in the private
     * constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_head, 1);
        sViewsWithIds.put(R.id.more, 2);
        sViewsWithIds.put(R.id.background, 3);
        sViewsWithIds.put(R.id.comment, 4);
        sViewsWithIds.put(R.id.name, 5);
        sViewsWithIds.put(R.id.reply, 6);
        sViewsWithIds.put(R.id.time, 7);
        sViewsWithIds.put(R.id.to_name, 8);
    }

    /**
     * Pending-work mask, guarded by this object's lock. It starts all ones until the constructor's
     * invalidateAll() sets it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MapMessageReplyItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover indices 1 to 8. Slot 0 is not read here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private MapMessageReplyItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts fail with ClassCastException if a view with one of these ids has a different
        // type. Passing 0 means no observable field is tracked.
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (ImageView) bindings[2],
                (LinearLayout) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[7],
                (TextView) bindings[8]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setMessage(@Nullable MapMessageVo message) {
        // Stored before the bit is set, so the rebind that clears 0x1 sees this value.
        this.mMessage = message;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the mask instead of ORing, so a pending 0x1 is folded into 0x2.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from a setter call until the next executeBindings() clears the mask.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Always returns false, so the message can only be set through setMessage().
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirty;
        // Reads and zeroes the mask in one locked step, so a setter call made after this point
        // requests a new pass.
        synchronized (this) {
            dirty = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // dirty bits: 0x1 mMessage, 0x2 invalidateAll
    }
}
