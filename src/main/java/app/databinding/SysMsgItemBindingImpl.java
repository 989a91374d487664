/*
 * Shows one system message row: setMsgTypeName and setMessageListVo store their value, mark a
 * dirty bit and request a rebind, and executeBindings writes the fixed icon, the type name as
 * title and the message text. The message text prefers the content and falls back to the title.
 * All dirty bits are read and cleared under the instance lock.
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

/** The binding of layout sys_msg_item (genbinding.py): executeBindings() shows the variables. */
public class SysMsgItemBindingImpl extends SysMsgItemBinding {
    /**
     * Four ids fill slots 1 to 4, cast by the constructor in the super constructor's order.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.msg_icon, 2);
        sViewsWithIds.put(R.id.msg_title, 3);
        sViewsWithIds.put(R.id.tv_msg_tilet, 4);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public SysMsgItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover the highest index, 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private SysMsgItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[1],
                (ImageView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[4]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setMsgTypeName(@Nullable String msgTypeName) {
        this.mMsgTypeName = msgTypeName;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setMessageListVo(@Nullable MessageListVO messageListVo) {
        this.mMessageListVo = messageListVo;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 0x4, which still triggers the full redraw.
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
        // False for every id; values arrive only through the two typed setters.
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
        // dirty bits: 0x1 mMsgTypeName, 0x2 mMessageListVo, 0x4 invalidateAll
        if ((dirty & 0x7L) != 0) {
            msgIcon.setImageResource(R.drawable.new_icon_system);
            // The title shows the type name given by the caller, not the message's own title.
            msgTitle.setText(mMsgTypeName);
            MessageListVO message = mMessageListVo;
            // Content wins unless null or empty; e.g. content "" with title "Update" shows
            // "Update", and a null message clears the text.
            tvMsgTilet.setText(message == null ? null
                    : (message.getContent() == null || message.getContent().isEmpty() ? message.getTitle() : message.getContent()));
        }
    }
}
