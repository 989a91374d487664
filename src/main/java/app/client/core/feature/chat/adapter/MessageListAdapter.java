/*
 * Keeps the shown messages in one list, in display order, and edits it only through add, update
 * and delete methods. Each of these finds messages by identity or by id and reports the exact
 * positions it changed to RecyclerView. Binding a row chooses between the text view and the image
 * view from the message type. Taps on the sender and long presses go to the item listener of the
 * MessageLayout set through setMessageLayout; taps on a picture are posted on EventBus. The
 * network state is a separate flag, and the callback hears only the reports that change it.
 */
package app.client.core.feature.chat.adapter;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elveria.sheshu.R;
import com.elveria.sheshu.function.im.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.ImageUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import app.client.core.feature.chat.event.ImagePreviewEvent;
import app.util.ImageLoader;

/**
 * The messages of a chat, oldest first: the sender and the text, or the picture (a tap asks for
 * the preview of all the chat's pictures through {@link ImagePreviewEvent}). It also keeps the
 * network state the chat screen reports ({@link #onNetworkAvailable()},
 * {@link #onNetworkUnavailable()}) and passes it to its {@link NetworkStateCallback}.
 */
public class MessageListAdapter extends RecyclerView.Adapter<MessageListAdapter.MessageHolder> {

    /** Told when the chat's network state changes. */
    public interface NetworkStateCallback {
        void onNetworkStateChanged(boolean available);
    }

    /**
     * Returned directly by getDataSource, so changes made through that list reach RecyclerView
     * without any notify call.
     */
    private final List<MessageInfo> dataSource = new ArrayList<>();
    /**
     * Starts true, so a first onNetworkAvailable does nothing and a first onNetworkUnavailable
     * calls the callback with false.
     */
    private boolean networkAvailable = true;
    private NetworkStateCallback networkStateCallback;
    /**
     * May be null; both row listeners check it before use.
     */
    private MessageLayout messageLayout;

    public List<MessageInfo> getDataSource() {
        return dataSource;
    }

    public void setNetworkStateCallback(NetworkStateCallback callback) {
        this.networkStateCallback = callback;
    }

    /** The layout whose item listener hears long presses and avatar taps. */
    public void setMessageLayout(MessageLayout layout) {
        this.messageLayout = layout;
    }

    public boolean isNetworkAvailable() {
        return networkAvailable;
    }

    public void onNetworkAvailable() {
        setNetworkAvailable(true);
    }

    public void onNetworkUnavailable() {
        setNetworkAvailable(false);
    }

    private void setNetworkAvailable(boolean available) {
        // Repeated reports are dropped: two onNetworkUnavailable calls in a row reach the callback
        // once.
        if (networkAvailable == available) {
            return;
        }
        networkAvailable = available;
        if (networkStateCallback != null) {
            networkStateCallback.onNetworkStateChanged(available);
        }
    }

    /** Adds older messages in front ({@code back} false) or newer ones at the end; a message already shown is skipped. */
    public void addMessages(List<MessageInfo> infos, boolean back) {
        // Filters first, so the inserted messages form one contiguous range whose size matches the
        // notify call. Only the shown list is searched, so two entries with the same id in one
        // call are both added.
        List<MessageInfo> fresh = new ArrayList<>();
        for (MessageInfo info : infos) {
            if (indexOf(info) < 0) {
                fresh.add(info);
            }
        }
        // An empty or all-duplicate batch changes nothing and sends no notification.
        if (fresh.isEmpty()) {
            return;
        }
        if (back) {
            // For example, with 10 messages shown and 3 fresh ones, back inserts positions 10 to
            // 12. Otherwise positions 0 to 2 are inserted and the old rows move to 3 to 12.
            int start = dataSource.size();
            dataSource.addAll(fresh);
            notifyItemRangeInserted(start, fresh.size());
        } else {
            dataSource.addAll(0, fresh);
            notifyItemRangeInserted(0, fresh.size());
        }
    }

    /** Replaces the shown messages that have the same id. */
    public void updateMessages(List<MessageInfo> infos) {
        for (MessageInfo info : infos) {
            // Messages that are not shown are ignored; nothing is inserted.
            int index = indexOf(info);
            if (index >= 0) {
                dataSource.set(index, info);
                notifyItemChanged(index);
            }
        }
    }

    public void deleteMessages(List<MessageInfo> infos) {
        for (MessageInfo info : infos) {
            int index = indexOf(info);
            if (index >= 0) {
                // Removed and reported one at a time, so each index is looked up again in the list
                // as it now stands.
                dataSource.remove(index);
                notifyItemRemoved(index);
            }
        }
    }

    private int indexOf(MessageInfo info) {
        // A message matches a shown one if it is the same object or has an equal, non-null id. A
        // message whose id is null matches only itself.
        String id = info.getId();
        for (int i = 0; i < dataSource.size(); i++) {
            MessageInfo shown = dataSource.get(i);
            if (shown == info || (id != null && id.equals(shown.getId()))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return dataSource.size();
    }

    @NonNull
    @Override
    public MessageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_message_item, parent, false);
        return new MessageHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MessageHolder holder, int position) {
        MessageInfo info = dataSource.get(position);
        // Own messages sit at the end of the row and others' messages at the start.
        holder.bubble.setGravity(info.isSelf() ? Gravity.END : Gravity.START);
        String nickName = info.getTimMessage() == null ? null : info.getTimMessage().getNickName();
        // Falls back to getFromUser when the message has no TIM message or its nickname is null or
        // empty.
        holder.sender.setText(TextUtils.isEmpty(nickName) ? info.getFromUser() : nickName);
        // Custom faces are treated as pictures too, and every other type shows as text.
        boolean image = info.getMsgType() == MessageInfo.MSG_TYPE_IMAGE || info.getMsgType() == MessageInfo.MSG_TYPE_CUSTOM_FACE;
        if (image) {
            holder.content.setVisibility(View.GONE);
            holder.image.setVisibility(View.VISIBLE);
            ImageLoader.load(holder.image, ImageUtil.getOriginImagePath(info));
            // The preview event carries this message's original image path, read again at the
            // moment of the tap.
            holder.image.setOnClickListener(v ->
                    EventBus.getDefault().post(new ImagePreviewEvent(ImageUtil.getOriginImagePath(info))));
        } else {
            holder.image.setVisibility(View.GONE);
            // Holders are reused, so a row that last showed a picture must drop its tap listener,
            // or a text row would still post previews.
            holder.image.setOnClickListener(null);
            holder.content.setVisibility(View.VISIBLE);
            // A null extra shows as an empty string; anything else shows as its String.valueOf
            // form.
            holder.content.setText(info.getExtra() == null ? "" : String.valueOf(info.getExtra()));
        }
        holder.sender.setOnClickListener(v -> {
            if (messageLayout != null && messageLayout.getOnItemClickListener() != null) {
                // The position is read at tap time and can be RecyclerView.NO_POSITION if the row
                // was removed in the meantime.
                messageLayout.getOnItemClickListener().onUserIconClick(v, holder.getAdapterPosition(), info);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (messageLayout != null && messageLayout.getOnItemClickListener() != null) {
                messageLayout.getOnItemClickListener().onMessageLongClick(v, holder.getAdapterPosition(), info);
                // Returns true only when a listener handled the press; otherwise false leaves the
                // long press unhandled.
                return true;
            }
            return false;
        });
    }

    /**
     * Looks up the four row views once per inflated row, and the same holder is used again for
     * other messages.
     */
    static class MessageHolder extends RecyclerView.ViewHolder {
        final LinearLayout bubble;
        final TextView sender;
        final TextView content;
        final ImageView image;

        MessageHolder(View itemView) {
            super(itemView);
            bubble = itemView.findViewById(R.id.chat_message_bubble);
            sender = itemView.findViewById(R.id.chat_message_sender);
            content = itemView.findViewById(R.id.chat_message_content);
            image = itemView.findViewById(R.id.chat_message_image);
        }
    }
}
