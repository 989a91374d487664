/*
 * Fills a group-assistant row from one MessageListVO: the sender's avatar and name, the time, a
 * title that falls back to the content, the target group's title, and the sender's place. It then
 * shows either the agree and refuse buttons or the answer already given. setMessage() sets bit 0x1
 * and invalidateAll() sets 0x2. executeBindings() swaps the flags to 0 under the lock and redraws
 * every view when either bit is set. Each lookup is null-guarded, so a missing message, to side,
 * from side, group or place blanks or hides the matching views instead of throwing.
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

/** The binding of layout item_map_assistant (genbinding.py): executeBindings() shows the variables. */
public class ItemMapAssistantBindingImpl extends ItemMapAssistantBinding {
    /**
     * Twelve slots are used, with 1 to 11 mapped here; each number must match the cast at the same
     * index in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.assistant_user_img, 1);
        sViewsWithIds.put(R.id.assistant_user_name, 2);
        sViewsWithIds.put(R.id.assistant_msg_title, 3);
        sViewsWithIds.put(R.id.time_text, 4);
        sViewsWithIds.put(R.id.assistant_map_ll, 5);
        sViewsWithIds.put(R.id.map_title, 6);
        sViewsWithIds.put(R.id.assistant_ll_map_address, 7);
        sViewsWithIds.put(R.id.address_text, 8);
        sViewsWithIds.put(R.id.assistant_agree, 9);
        sViewsWithIds.put(R.id.assistant_refuse, 10);
        sViewsWithIds.put(R.id.operating_type, 11);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemMapAssistantBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private ItemMapAssistantBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (LinearLayout) bindings[5],
                (TextView) bindings[6],
                (LinearLayout) bindings[7],
                (TextView) bindings[8],
                (TextView) bindings[9],
                (TextView) bindings[10],
                (TextView) bindings[11]);
        // The root is tagged first, so a later bind() on that view can find this binding; then
        // everything is marked dirty so the first pass fills the row.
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
            // This assigns rather than ORs, because 0x2 alone triggers a full redraw and earlier
            // setter bits add nothing.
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
            app.message.adapter.MessageRows.showSender(message, assistantUserImg, assistantUserName);
            timeText.setText(app.message.adapter.MessageRows.time(message));
            // A null or empty title falls back to the content: a title of "" with content X shows
            // X.
            assistantMsgTitle.setText(message == null ? null
                    : (message.getTitle() == null || message.getTitle().isEmpty() ? message.getContent() : message.getTitle()));
            // The group comes from the message's to side and the place from its from side; either
            // can be absent independently.
            com.elveria.sheshu.http.module.map.MapMyListVo map = message == null || message.getTo() == null ? null : message.getTo().getMap_info();
            mapTitle.setText(map == null ? null : map.getTitle());
            com.elveria.sheshu.http.module.PlaceInfoVO place = message == null || message.getFrom() == null ? null : message.getFrom().getPlace_info();
            // When there is no place, the whole address line is hidden (GONE) rather than left as
            // an empty label.
            assistantLlMapAddress.setVisibility(place == null ? View.GONE : View.VISIBLE);
            addressText.setText(place == null ? null : place.getPlace_name());
            // 1 waits for the owner's answer; 2 agreed, 3 refused (what MapAssistantFragment writes back).
            int state = map == null ? 0 : map.getMap_join_apply_state();
            // Any state other than 2 or 3 counts as waiting, including 0 when there is no group;
            // the buttons then show and the answer text is hidden. For example, state 3 hides both
            // buttons and shows assistant_refused.
            boolean waiting = state != 2 && state != 3;
            assistantAgree.setVisibility(waiting ? View.VISIBLE : View.GONE);
            assistantRefuse.setVisibility(waiting ? View.VISIBLE : View.GONE);
            operatingType.setVisibility(waiting ? View.GONE : View.VISIBLE);
            // The text is set even while waiting, when it is hidden. Any state except 2, including
            // 0 and 1, picks assistant_refused.
            operatingType.setText(state == 2 ? R.string.assistant_agreed : R.string.assistant_refused);
        }
    }
}
