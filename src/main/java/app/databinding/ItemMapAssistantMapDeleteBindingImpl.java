/*
 * Fills a row about an answered group request or a deleted group. It shows the sender's avatar and
 * name from a MessageListVO, an optional name override, a title string, and an answer text chosen
 * from a nullable Boolean. Each of the four setters ORs its own bit (0x1 to 0x8) into mDirtyFlags
 * and requests a rebind, and invalidateAll() sets 0x10. executeBindings() redraws every view when
 * any of the five bits is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.cbman.roundimageview.RoundImageView;
import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.message.MessageListVO;

/** The binding of layout item_map_assistant_map_delete (genbinding.py): executeBindings() shows the variables. */
public class ItemMapAssistantMapDeleteBindingImpl extends ItemMapAssistantMapDeleteBinding {
    /**
     * Slots 1 to 5 match the casts in the private constructor. The container view becomes a field,
     * but no value is bound to it here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.assistant_msg_title, 1);
        sViewsWithIds.put(R.id.assistant_user_img, 2);
        sViewsWithIds.put(R.id.assistant_user_name, 3);
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.operating_type, 5);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemMapAssistantMapDeleteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: indexes 1 to 5 come from sViewsWithIds, and slot 0 is not passed on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ItemMapAssistantMapDeleteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[1],
                (RoundImageView) bindings[2],
                (TextView) bindings[3],
                (LinearLayout) bindings[4],
                (TextView) bindings[5]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setMsgTitle(@Nullable String msgTitle) {
        this.mMsgTitle = msgTitle;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setChecked(@Nullable Boolean checked) {
        this.mChecked = checked;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setUserName(@Nullable String userName) {
        this.mUserName = userName;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setMessage(@Nullable MessageListVO message) {
        this.mMessage = message;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns 0x10 and drops pending setter bits, since 0x10 alone already redraws
            // the whole row.
            mDirtyFlags = 0x10L;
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
            mDirtyFlags = 0;
        }
        // dirty bits: 0x1 mMsgTitle, 0x2 mChecked, 0x4 mUserName, 0x8 mMessage, 0x10 invalidateAll
        if ((dirty & 0x1fL) != 0) {
            // Any of the five bits (mask 0x1f) redraws the whole row. showSender first fills the
            // avatar and name from the message.
            app.message.adapter.MessageRows.showSender(mMessage, assistantUserImg, assistantUserName);
            // A non-null mUserName overwrites the name that showSender wrote, while null keeps the
            // message's sender name. Swapping these two lines would let showSender undo the
            // override.
            if (mUserName != null) assistantUserName.setText(mUserName);
            // A null title clears the text.
            assistantMsgTitle.setText(mMsgTitle);
            // checked: the request was answered yes (true) or no (false); null: the group is gone.
            operatingType.setText(mChecked == null ? R.string.map_deleteed
                    : mChecked ? R.string.assistant_agreed : R.string.assistant_refused);
        }
    }
}
