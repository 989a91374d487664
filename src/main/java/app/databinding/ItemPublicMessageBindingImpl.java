/*
 * Holds the public-message row: six views, among them an ImUnreadCountTextView, are found through
 * sViewsWithIds and cast in the private constructor. setMessage or invalidateAll marks a dirty bit
 * and requests a rebind. executeBindings takes and clears the bits but writes no view from
 * message.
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

/** The binding of layout item_public_message (genbinding.py): executeBindings() shows the variables. */
public class ItemPublicMessageBindingImpl extends ItemPublicMessageBinding {
    /**
     * Slot numbers 1 to 6 here fix which cast each view meets; slot 1 must hold an
     * ImUnreadCountTextView.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.conversation_unread, 1);
        sViewsWithIds.put(R.id.msg_icon, 2);
        sViewsWithIds.put(R.id.not_disturb_icon, 3);
        sViewsWithIds.put(R.id.conversion_time, 4);
        sViewsWithIds.put(R.id.msg_content, 5);
        sViewsWithIds.put(R.id.msg_title, 6);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemPublicMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ItemPublicMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImUnreadCountTextView) bindings[1],
                (ImageView) bindings[2],
                (ImageView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[6]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setMessage(@Nullable MessageVO message) {
        this.message = message;
        // Set under the lock executeBindings uses, so a call during a pass is kept for the next
        // pass.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites a pending 0x1; the pass below treats both bits alike.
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
        // No variable id is accepted; callers must call setMessage.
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
            // After this, hasPendingBindings returns false until another setter or invalidateAll
            // call.
            mDirtyFlags = 0;
        }
        // dirty bits: 0x1 message, 0x2 invalidateAll
    }
}
