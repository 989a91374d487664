/*
 * Shows one system message about a comment: setMsgText and setMsgInfo store their value, mark a
 * dirty bit and request a rebind, and executeBindings fills the icon, the message title, a
 * separate title text and the quoted comment. The comment is taken from the message's target, and
 * its block is hidden when there is none. The setters, invalidateAll and executeBindings share the
 * dirty flags under the instance lock.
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
import com.elveria.sheshu.http.module.message.MessageListVO;
import com.elveria.sheshu.widget.EmojiTextView;

/** The binding of layout sys_msg_comm_item (genbinding.py): executeBindings() shows the variables. */
public class SysMsgCommItemBindingImpl extends SysMsgCommItemBinding {
    /**
     * Six ids fill slots 1 to 6; slot 5 is the comment block that executeBindings shows or hides.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.comm_content, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.msg_icon, 3);
        sViewsWithIds.put(R.id.msg_title, 4);
        sViewsWithIds.put(R.id.sys_comm_ll, 5);
        sViewsWithIds.put(R.id.tv_msg_title, 6);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public SysMsgCommItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover the highest index, 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private SysMsgCommItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (EmojiTextView) bindings[1],
                (LinearLayout) bindings[2],
                (ImageView) bindings[3],
                (TextView) bindings[4],
                (LinearLayout) bindings[5],
                (TextView) bindings[6]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setMsgText(@Nullable String msgText) {
        this.mMsgText = msgText;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setMsgInfo(@Nullable MessageListVO msgInfo) {
        this.mMsgInfo = msgInfo;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits with 0x4, still inside the 0x7 mask.
            mDirtyFlags = 0x4L;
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
        // False for every id, so values come only through setMsgText and setMsgInfo.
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
        // dirty bits: 0x1 mMsgText, 0x2 mMsgInfo, 0x4 invalidateAll
        if ((dirty & 0x7L) != 0) {
            MessageListVO message = mMsgInfo;
            msgIcon.setImageResource(R.drawable.new_icon_system);
            msgTitle.setText(message == null ? null : message.getTitle());
            // Shows the caller's text as given, independent of the message.
            tvMsgTitle.setText(mMsgText);
            // A null message or target gives a null comment, which empties the text and hides the
            // block.
            com.elveria.sheshu.http.module.message.MsgCommentVO comment = message == null || message.getTo() == null ? null : message.getTo().getComment_info();
            commContent.setText(comment == null ? null : comment.getContent());
            // E.g. a message whose target has no comment_info shows no comment block, while the
            // title and text still show.
            sysCommLayout.setVisibility(comment == null ? View.GONE : View.VISIBLE);
        }
    }
}
