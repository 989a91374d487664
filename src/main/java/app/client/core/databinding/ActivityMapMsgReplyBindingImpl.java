/*
 * Gives typed access to the views of the activity_map_msg_reply layout. The constructor collects
 * them into an array with mapBindings and passes them to the superclass; three slots are included
 * layouts and are wrapped as their own child bindings. The layout has no variables, so a binding
 * pass here only clears this binding's flag and then runs the children's pending passes.
 * invalidateAll, setLifecycleOwner and hasPendingBindings each pass through to the three children
 * as well.
 */
package app.client.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.CommentBottomBarBinding;
import com.elveria.sheshu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** The binding of layout activity_map_msg_reply (genbinding.py): executeBindings() shows the variables. */
public class ActivityMapMsgReplyBindingImpl extends ActivityMapMsgReplyBinding {
    /**
     * Maps each view id to its slot in the bindings array, from 1 to 7; the constructor's casts
     * read these slots by the same numbers.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.message_item, 2);
        sViewsWithIds.put(R.id.tv_reply_all, 3);
        sViewsWithIds.put(R.id.refreshLayout, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.tv_reply, 6);
        sViewsWithIds.put(R.id.include_bottom_dialog, 7);
    }

    /**
     * The all-ones start is overwritten by the constructor's invalidateAll, which sets 0x1. Zero
     * means nothing is pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityMapMsgReplyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array: slot 0 plus the seven mapped slots. A new id added
        // above needs this count raised, or its slot falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ActivityMapMsgReplyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at its slot in sViewsWithIds. The 0 is the count of
        // observed local fields, and onFieldChange never handles one.
        super(bindingComponent, root, 0,
                MapMsgReplyTitleBinding.bind((View) bindings[1]),
                MapMsgReplyHeadBinding.bind((View) bindings[2]),
                (TextView) bindings[3],
                (SmartRefreshLayout) bindings[4],
                (RecyclerView) bindings[5],
                (TextView) bindings[6],
                CommentBottomBarBinding.bind((View) bindings[7]));
        // Registers the included bindings as children of this one.
        setContainedBinding(titleLayout);
        setContainedBinding(messageItem);
        setContainedBinding(includeBottomDialog);
        // Stores this binding on the root view's tag, so the same view can later be looked up as
        // already bound.
        setRootTag(root);
        // Schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed because this binding uses only the one bit.
            mDirtyFlags = 0x1L;
        }
        // The children are invalidated before requestRebind, so the scheduled pass finds them
        // pending too.
        titleLayout.invalidateAll();
        messageItem.invalidateAll();
        includeBottomDialog.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own flag is read under the lock; the children are asked outside it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return titleLayout.hasPendingBindings() || messageItem.hasPendingBindings() || includeBottomDialog.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no layout variables, so every id is declined.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleLayout.setLifecycleOwner(lifecycleOwner);
        messageItem.setLifecycleOwner(lifecycleOwner);
        includeBottomDialog.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the children run, so an invalidateAll that arrives during the pass
            // stays set for the next one.
            mDirtyFlags = 0;
        }
        // Runs the pending passes of the title row, the message head and the bottom bar, in that
        // order.
        executeBindingsOn(titleLayout);
        executeBindingsOn(messageItem);
        executeBindingsOn(includeBottomDialog);
    }
}
