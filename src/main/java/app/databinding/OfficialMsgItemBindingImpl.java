/*
 * Fills one official message row from an optional text override and a message list entry. setText
 * and setMessageList each store their value, OR in their dirty bit under the lock and request a
 * rebind. executeBindings rebuilds the whole row when any of the three bits is set. The author
 * name and avatar are fixed resources, the body text falls back through three sources, the image
 * is hidden, and the divider shows only when the notice has a jump URL.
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

/** The binding of layout offcial_msg_item (genbinding.py): executeBindings() shows the variables. */
public class OfficialMsgItemBindingImpl extends OfficialMsgItemBinding {
    /**
     * Six ids take slots 1 to 6, in the same order as the casts in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.article_content, 1);
        sViewsWithIds.put(R.id.author_avatar_url, 2);
        sViewsWithIds.put(R.id.author_username, 3);
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.msg_image, 5);
        sViewsWithIds.put(R.id.official_line, 6);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public OfficialMsgItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private OfficialMsgItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[1],
                (ImageView) bindings[2],
                (TextView) bindings[3],
                (LinearLayout) bindings[4],
                (ImageView) bindings[5],
                (View) bindings[6]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setText(@Nullable String text) {
        this.mText = text;
        synchronized (this) {
            // The bits are 0x1 for text and 0x2 for the message. OR lets both be pending at once.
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
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending variable bits. executeBindings treats every bit in 0x7 alike,
            // so the row is still fully rebuilt.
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
            // Snapshot and clear happen under the lock, so a setter that races the bind marks the
            // binding dirty again for the next pass.
            mDirtyFlags = 0;
        }
        // dirty bits: 0x1 mText, 0x2 mMessageList, 0x4 invalidateAll
        if ((dirty & 0x7L) != 0) {
            MessageListVO message = mMessageList;
            // A null message or a null sender yields a null notice at each step instead of
            // throwing.
            com.elveria.sheshu.http.response.message.MessageInfo from = message == null ? null : message.getFrom();
            com.elveria.sheshu.http.response.message.MessageInfo.OfficialNoticeInfo notice = from == null ? null : from.getOfficial_notice_info();
            // The label and icon are always the official ones, whatever sender the message names.
            authorUsername.setText(R.string.message_official);
            authorAvatar.setImageResource(R.drawable.new_icon_gf);
            String text = mText;
            // Text priority is mText, then the message content, then the notice title. With mText
            // "" and content "Hi", the row shows "Hi". If the content is also empty and a notice
            // exists, its title is used; with no notice, the empty or null content is set as it
            // is.
            if (text == null || text.isEmpty()) text = message == null ? null : message.getContent();
            if ((text == null || text.isEmpty()) && notice != null) text = notice.getTitle();
            articleContent.setText(text);
            // The image is hidden on every bind.
            msgImage.setVisibility(View.GONE);
            // Visible only when the notice exists and its jump URL is non-null and non-empty; a
            // null notice hides the line.
            officialLine.setVisibility(notice != null && notice.getJump_url() != null && !notice.getJump_url().isEmpty() ? View.VISIBLE : View.GONE);

        }
    }
}
