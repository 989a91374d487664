/*
 * Binds a new-fans row: setMessageList or invalidateAll marks a dirty bit and requests a rebind,
 * and executeBindings then shows the sender's avatar and name and the time through MessageRows.
 * The five views are found through sViewsWithIds slots and cast in the private constructor; follow
 * and following are not written by this class.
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
import com.elveria.sheshu.http.module.message.MessageListVO;

/** The binding of layout item_msg_fans (genbinding.py): executeBindings() shows the variables. */
public class ItemMsgFansBindingImpl extends ItemMsgFansBinding {
    /**
     * Slots 1 to 5 here must match the cast order in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.img_url, 1);
        sViewsWithIds.put(R.id.tv_username, 2);
        sViewsWithIds.put(R.id.time_text, 3);
        sViewsWithIds.put(R.id.tv_follow, 4);
        sViewsWithIds.put(R.id.tv_followed, 5);
    }

    /**
     * Every bit set at first; invalidateAll in the constructor replaces it with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemMsgFansBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ItemMsgFansBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[5]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setMessageList(@Nullable MessageListVO messageList) {
        this.mMessageList = messageList;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending 0x1; both bits lead to the same work under mask 0x3.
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
        // Accepts no variable id; callers must use setMessageList.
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
            // Cleared under the lock, so a setter racing with this pass schedules a fresh one.
            mDirtyFlags = 0;
        }
        // dirty bits: 0x1 mMessageList, 0x2 invalidateAll
        if ((dirty & 0x3L) != 0) {
            // mMessageList is passed even when null, so a row bound before any setter call still
            // gets the sender and time calls.
            app.message.adapter.MessageRows.showSender(mMessageList, userMedal, nickname);
            timeText.setText(app.message.adapter.MessageRows.time(mMessageList));
        }
    }
}
