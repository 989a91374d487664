/*
 * Concrete binding for the message item. It finds the fourteen views by id and records pending
 * work as bits in a mask. On each rebind it copies the author, reply target, time and like state
 * from the message into the views. setMessage() and invalidateAll() set bits and request a rebind,
 * and executeBindings() takes and clears the mask under the object lock before writing any view.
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

/** The binding of layout item_map_message_list (genbinding.py): executeBindings() shows the variables. */
public class MapMessageListItemBindingImpl extends MapMessageListItemBinding {
    /**
     * Maps each view id to its slot in the bindings array. Slots 1 to 14 must match the casts in
     * the private constructor, so the map and the casts have to change together.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.top_tag, 3);
        sViewsWithIds.put(R.id.reply_to_label, 4);
        sViewsWithIds.put(R.id.reply_to_name, 5);
        sViewsWithIds.put(R.id.time, 6);
        sViewsWithIds.put(R.id.content, 7);
        sViewsWithIds.put(R.id.like_and_comment_layout, 8);
        sViewsWithIds.put(R.id.like_icon, 9);
        sViewsWithIds.put(R.id.like_count, 10);
        sViewsWithIds.put(R.id.reply, 11);
        sViewsWithIds.put(R.id.delete, 12);
        sViewsWithIds.put(R.id.children_layout, 13);
        sViewsWithIds.put(R.id.look_children, 14);
    }

    /**
     * Pending-work mask, guarded by this object's lock. It starts with every bit set, but the
     * constructor's invalidateAll() replaces it with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MapMessageListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 15 slots, one more than the highest index (14) in sViewsWithIds, so every
        // mapped view fits. Slot 0 is not read here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private MapMessageListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because no observable field is tracked. Each cast throws
        // ClassCastException if the view with that id has a different type.
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[7],
                (LinearLayout) bindings[8],
                (ImageView) bindings[9],
                (TextView) bindings[10],
                (TextView) bindings[11],
                (ImageView) bindings[12],
                (LinearLayout) bindings[13],
                (TextView) bindings[14]);
        setRootTag(root);
        // Sets the invalidate bit so the first rebind fills the views even before any message is
        // set.
        invalidateAll();
    }

    @Override
    public void setMessage(@Nullable MapMessageVo message) {
        // The field is written before the bit is set under the lock, so whichever pass sees bit
        // 0x1 also sees this message.
        this.mMessage = message;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, which drops a pending 0x1. Nothing is lost, because
            // executeBindings() treats 0x1 and 0x2 the same way.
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
        // Always returns false, so the message can only be set through setMessage().
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * When mMessage is null, nothing is written and the views keep whatever the previous message
     * put there.
     */
    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            // Copying and zeroing the mask in one locked step means a setMessage() that arrives
            // during the view writes sets a fresh bit and gets its own rebind.
            dirty = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // dirty bits: 0x1 mMessage, 0x2 invalidateAll
        if ((dirty & 0x3L) != 0 && mMessage != null) {
            com.elveria.sheshu.http.module.UserInfoVO user = mMessage.getUser_info();
            // If user_info is missing, the name text is cleared and the avatar call receives a
            // null URL.
            name.setText(user != null ? user.getUsername() : null);
            app.util.ImageBindingAdapters.bindAvatar(avatar, user != null ? user.getAvatar_url() : null);
            com.elveria.sheshu.http.module.UserInfoVO to = mMessage.getReply_user_info();
            replyToName.setText(to != null ? to.getUsername() : null);
            time.setText(mMessage.getCreated_at());
            // String.valueOf builds the text, so a count of 3 shows as "3".
            likeCount.setText(String.valueOf(mMessage.getLike_count()));
            // A true like flag gives liked_icon and a false one gives like_icon. This pass writes
            // only name, avatar, replyToName, time, likeCount and likeIcon.
            likeIcon.setImageResource(mMessage.isIs_like() ? R.drawable.liked_icon : R.drawable.like_icon);
        }
    }
}
