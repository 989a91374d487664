/*
 * Binds the item_conversation layout. The constructor maps eight views by id into the parent class
 * and schedules a first bind. setMessage stores a MessageVO, raises bit 0x1 and requests a rebind.
 * invalidateAll replaces the flags with 0x2 and requests a rebind. executeBindings copies and
 * clears the flags in one locked step, and hasPendingBindings stays true from any setter or
 * invalidate until that step runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.message.MessageVO;
import com.elveria.sheshu.support.uikit.widget.ImUnreadCountTextView;
import com.flyco.tablayout.widget.MsgView;

/** The binding of layout item_conversation (genbinding.py): executeBindings() shows the variables. */
public class ItemConversationBindingImpl extends ItemConversationBinding {
    /**
     * Slots 1 to 8 of the bindings array. The private constructor casts them in this order, from
     * the conversation container to title_text.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.conversation, 1);
        sViewsWithIds.put(R.id.unread, 2);
        sViewsWithIds.put(R.id.avatar, 3);
        sViewsWithIds.put(R.id.not_disturb, 4);
        sViewsWithIds.put(R.id.msg_count, 5);
        sViewsWithIds.put(R.id.context_text, 6);
        sViewsWithIds.put(R.id.time_text, 7);
        sViewsWithIds.put(R.id.title_text, 8);
    }

    /**
     * Every bit is set at first, and the constructor's invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemConversationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 sizes the array so that slot 8 fits. The null argument maps no include
        // layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ItemConversationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 means no observable fields are tracked. A cast that does not match the
        // layout's view type throws during construction.
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[1],
                (ImUnreadCountTextView) bindings[2],
                (ImageView) bindings[3],
                (ImageView) bindings[4],
                (MsgView) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[7],
                (TextView) bindings[8]);
        // Tags the root so that a later bind on the same view finds this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setMessage(@Nullable MessageVO message) {
        // The message is stored before the flag is raised, so the rebind that follows sees it. OR
        // keeps other pending bits.
        this.message = message;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, so a pending 0x1 is replaced by 0x2.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction, and after setMessage or invalidateAll, until executeBindings
            // clears the flags.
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
            // The snapshot is taken and the flags are zeroed together. A setMessage call that runs
            // afterwards raises 0x1 again for the next pass.
            dirty = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // dirty bits: 0x1 message, 0x2 invalidateAll
    }
}
