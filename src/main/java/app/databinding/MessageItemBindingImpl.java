/*
 * Implements the message-module row binding: it maps four views from the inflated row, stores the
 * MessageVO given to setItem and keeps a bit mask of pending work. setItem sets bit 0x1 and
 * invalidateAll sets bit 0x2, and each then asks for a rebind. executeBindings copies and clears
 * the mask under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.message.MessageVO;
import com.elveria.sheshu.support.uikit.widget.ImUnreadCountTextView;

/** The binding of layout item_message (genbinding.py): executeBindings() shows the variables. */
public class MessageItemBindingImpl extends MessageItemBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.tv_msg_title, 2);
        sViewsWithIds.put(R.id.tv_msg_context, 3);
        sViewsWithIds.put(R.id.msg_count, 4);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public MessageItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for five slots, of which slots 1 to 4 hold the views keyed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private MessageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (ImUnreadCountTextView) bindings[4]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(@Nullable MessageVO item) {
        this.mItem = item;
        synchronized (this) {
            // OR keeps a pending 0x2, so a setItem before the first pass leaves 0x3.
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
            // Any nonzero mask, whether from setItem or invalidateAll, means a pass is still due.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so an item reaches this row only through setItem.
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
        // dirty bits: 0x1 mItem, 0x2 invalidateAll
    }
}
