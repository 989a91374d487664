/*
 * Fills a message-list row for a comment. Each of the three setters (text, messageList, type)
 * stores its value, ORs its own dirty bit and schedules a pass. executeBindings then refreshes
 * only the views whose inputs changed: the article image from text, the sender from messageList,
 * and the time line from messageList plus type. Drawing is handed to
 * app.message.adapter.MessageRows; this class decides when to call it and builds the time string.
 * invalidateAll sets a bit that all three checks accept, so the first pass refreshes everything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.message.MessageListVO;
import com.elveria.sheshu.widget.EmojiTextView;

/** The binding of layout msg_comment_item (genbinding.py): executeBindings() shows the variables. */
public class MsgCommentItemBindingImpl extends MsgCommentItemBinding {
    /**
     * Maps eight ids to slots 1 to 8; the casts in the private constructor follow the same
     * numbering.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.article_imgs, 1);
        sViewsWithIds.put(R.id.author_avatar_url, 2);
        sViewsWithIds.put(R.id.author_username, 3);
        sViewsWithIds.put(R.id.comment_content, 4);
        sViewsWithIds.put(R.id.container, 5);
        sViewsWithIds.put(R.id.message_content, 6);
        sViewsWithIds.put(R.id.time, 7);
        sViewsWithIds.put(R.id.hot_point, 8);
    }

    /**
     * All bits are set until invalidateAll narrows the flags to 0x8.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MsgCommentItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private MsgCommentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4 and 6 must be EmojiTextView instances, or the cast throws.
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (ImageView) bindings[2],
                (TextView) bindings[3],
                (EmojiTextView) bindings[4],
                (RelativeLayout) bindings[5],
                (EmojiTextView) bindings[6],
                (TextView) bindings[7],
                (View) bindings[8]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setText(@Nullable String text) {
        this.mText = text;
        synchronized (this) {
            // OR keeps bits from the other setters: calling setMessageList and then setType before
            // a pass leaves 0x6.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setMessageList(@Nullable MessageListVO messageList) {
        this.mMessageList = messageList;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setType(@Nullable String type) {
        this.mType = type;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the other bits with 0x8, which every mask in executeBindings includes.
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
            // Zeroing under the lock keeps a setter called during the pass for the next one.
            mDirtyFlags = 0;
        }
        // dirty bits: 0x1 mText, 0x2 mMessageList, 0x4 mType, 0x8 invalidateAll
        if ((dirty & 0x9L) != 0) {
            // Runs when text changes or on a full refresh. With dirty 0x6, 0x6 & 0x9 is 0, so the
            // image is left alone.
            app.message.adapter.MessageRows.showImage(articleImgs, mText);
        }
        if ((dirty & 0xaL) != 0) {
            // The 0xa mask covers messageList plus a full refresh. For dirty 0x6, 0x6 & 0xa is
            // 0x2, so the sender is redrawn.
            app.message.adapter.MessageRows.showSender(mMessageList, authorAvatar, authorUsername);
        }
        // The time line depends on both messageList and type, so a change to either, or a full
        // refresh, rebuilds it.
        if ((dirty & 0xeL) != 0) {
            // The kind of comment ("评论了你的动态") goes before the time.
            String when = app.message.adapter.MessageRows.time(mMessageList);
            // A null or empty type leaves only the time. Otherwise the type and time are joined by
            // two spaces, so type T and time W give "T  W".
            time.setText(mType == null || mType.isEmpty() ? when : mType + "  " + when);
        }
    }
}
