/*
 * Fills an activity message row from one MessageListVO: a title picked from up to three sources,
 * the content, the formatted time and an icon. setMessage() sets bit 0x1 and invalidateAll() sets
 * 0x2. executeBindings() swaps the flags to 0 under the lock and redraws all four views when
 * either bit is set. Each step checks for null, so a missing message, from side or activity info
 * leaves the texts empty instead of throwing.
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

/** The binding of layout item_msg_activity (genbinding.py): executeBindings() shows the variables. */
public class ItemMsgActivityBindingImpl extends ItemMsgActivityBinding {
    /**
     * Slots 1 to 4 match the casts in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.content_text, 3);
        sViewsWithIds.put(R.id.time_text, 4);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemMsgActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ItemMsgActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[4]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setMessage(@Nullable MessageListVO message) {
        this.mMessage = message;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // dirty bits: 0x1 mMessage, 0x2 invalidateAll
        if ((dirty & 0x3L) != 0) {
            // The field is read once, so the whole pass works on one message reference.
            MessageListVO message = mMessage;
            com.elveria.sheshu.http.response.message.MessageInfo from = message == null ? null : message.getFrom();
            com.elveria.sheshu.http.module.activity.ActivityVO activity = from == null ? null : from.getActivity_info();
            // The title is taken from the message title, then the activity's title, then the
            // activity notice's title. Each source is used only when the previous one is null or
            // empty: a message title of "" with activity title X gives X, even if a notice title
            // exists.
            String title = message == null ? null : message.getTitle();
            if ((title == null || title.isEmpty()) && activity != null) title = activity.getTitle();
            if ((title == null || title.isEmpty()) && from != null && from.getActivity_notice_info() != null) {
                title = from.getActivity_notice_info().getTitle();
            }
            titleText.setText(title);
            // The content is shown as is, with no fallback.
            contentText.setText(message == null ? null : message.getContent());
            timeText.setText(app.message.adapter.MessageRows.time(message));
            // The icon URL comes only from the activity info. Without an activity, a null URL is
            // passed, together with icon_news_activity as the placeholder.
            app.util.ImageLoader.loadWithPlaceholder(icon, activity == null ? null : activity.getIcon_url(), R.drawable.icon_news_activity);
        }
    }
}
