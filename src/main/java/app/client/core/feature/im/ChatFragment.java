/*
 * Shows one conversation from the ChatInfo in its arguments. onViewCreated finds the views, hands
 * the adapter to MessageLayout and, when the conversation has an id, registers the message
 * listener and calls openChat, which by default only loads the history. The history arrives, is
 * reversed to oldest first and appended; after that historyShown lets live messages of this
 * conversation through, and each of them marks the conversation read. Sent text is appended only
 * from the send callback's result. EventBus registration follows onStart and onStop, and the
 * message listener is removed in onDestroyView.
 */
package app.client.core.feature.im;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elveria.sheshu.R;
import com.elveria.sheshu.function.im.TitleBarLayout;
import com.elveria.sheshu.function.im.message.MessageLayout;
import com.elveria.sheshu.function.im.utils.NetworkChangeReceiver;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.chat.ui.forward.BaseChatFragment;
import app.client.core.feature.chat.adapter.MessageListAdapter;
import app.client.core.feature.im.ui.contract.TitleBar;

/**
 * A conversation (one-to-one when the ChatInfo in the "im_info" argument has type
 * V2TIM_C2C, else a group): the history, newest at the bottom; new messages as they arrive; a text
 * box to send. Opening it and every message received while it is open mark the conversation read.
 */
public class ChatFragment extends BaseChatFragment {

    /** Messages fetched per history load. */
    private static final int HISTORY_COUNT = 50;

    /**
     * Null when the im_info argument is missing; sending and network-driven reloads check it
     * before use.
     */
    protected ChatInfo chatInfo;
    protected TitleBarLayout titleBar;
    protected MessageLayout messageLayout;
    private EditText inputView;
    private TextView networkTip;
    /**
     * A field of the fragment, so the same adapter and its messages outlive a destroyed view.
     */
    private final MessageListAdapter adapter = new MessageListAdapter();
    /** New messages show once the history does: one heard before it (such as the notice of one's own join) is in it, in its place. */
    private boolean historyShown;

    private final V2TIMAdvancedMsgListener messageListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            // Messages from other conversations, and all messages heard before the history has
            // been shown, are dropped here.
            if (historyShown && isOfThisChat(msg)) {
                showMessages(Collections.singletonList(msg), true);
                // Every received message of this conversation marks the whole conversation read
                // again.
                markRead();
            }
        }
    };

    @Override
    public MessageListAdapter getPresenter() {
        // The adapter stands as this screen's presenter for BaseChatFragment.
        return adapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.chat_fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached here; the fragment machinery adds the view to the container.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        // A missing bundle or key leaves chatInfo null; the screen then has only the back button,
        // and sendText returns at once.
        chatInfo = args == null ? null : (ChatInfo) args.getSerializable("im_info");
        titleBar = view.findViewById(R.id.chat_title_bar);
        messageLayout = view.findViewById(R.id.chat_message_layout);
        inputView = view.findViewById(R.id.chat_input);
        networkTip = view.findViewById(R.id.chat_network_tip);
        // The adapter is connected before any load, so the first results have somewhere to go.
        messageLayout.setAdapter(adapter);
        titleBar.setOnLeftClickListener(v -> requireActivity().onBackPressed());
        // The raw text is passed on; sendText does the trimming.
        view.findViewById(R.id.chat_send).setOnClickListener(v -> sendText(inputView.getText().toString()));
        // Set before the early return below. Losing the network shows the tip, and regaining it
        // hides the tip and loads the history again.
        adapter.setNetworkStateCallback(available -> {
            networkTip.setVisibility(available ? View.GONE : View.VISIBLE);
            if (available && chatInfo != null) {
                loadHistory();
            }
        });
        // Without an id no listener is registered and nothing loads, and the title keeps its
        // layout default.
        if (chatInfo == null || TextUtils.isEmpty(chatInfo.getId())) {
            return;
        }
        titleBar.setTitle(chatInfo.getChatName(), TitleBar.Position.MIDDLE);
        // Added only on this path. onDestroyView removes it every time, including when it was
        // never added.
        V2TIMManager.getMessageManager().addAdvancedMsgListener(messageListener);
        openChat();
    }

    /** Loads the conversation; group screens that must join first override it. */
    protected void openChat() {
        loadHistory();
    }

    protected boolean isGroup() {
        // Only V2TIM_GROUP counts as a group; any other type is treated as one-to-one.
        return chatInfo != null && chatInfo.getType() == V2TIMConversation.V2TIM_GROUP;
    }

    /** The newest messages, then the conversation is marked read. */
    protected void loadHistory() {
        V2TIMValueCallback<List<V2TIMMessage>> callback = new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                if (messages != null) {
                    List<V2TIMMessage> oldestFirst = new ArrayList<>(messages);
                    // Reversed so the oldest message comes first. For example [m3, m2, m1] becomes
                    // [m1, m2, m3] and is appended at the bottom.
                    Collections.reverse(oldestFirst);
                    showMessages(oldestFirst, true);
                }
                // Set even when the list is null, but never on error. After a failed load, live
                // messages keep being dropped until a later load succeeds.
                historyShown = true;
                markRead();
            }

            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastShortMessage(desc);
            }
        };
        if (isGroup()) {
            // Up to HISTORY_COUNT messages, with null as the starting message, so the fetch begins
            // at the newest end.
            V2TIMManager.getMessageManager().getGroupHistoryMessageList(chatInfo.getId(), HISTORY_COUNT, null, callback);
        } else {
            V2TIMManager.getMessageManager().getC2CHistoryMessageList(chatInfo.getId(), HISTORY_COUNT, null, callback);
        }
    }

    private void showMessages(List<V2TIMMessage> messages, boolean back) {
        // Null until onViewCreated has run.
        if (messageLayout == null) {
            return;
        }
        messageLayout.addMessageList(MessageInfoUtil.TIMMessages2MessageInfos(messages), back);
    }

    /** Sends the text (trimmed; blank text is not sent) and shows it once the IM accepted it. */
    protected void sendText(String text) {
        // Text that is blank after trimming is not sent; "  hi " is sent as "hi".
        if (chatInfo == null || text == null || text.trim().isEmpty()) {
            return;
        }
        MessageInfo info = MessageInfoUtil.buildTextMessage(text.trim());
        // One-to-one messages get a receiver and group messages get a group id; the other stays
        // null.
        String receiver = isGroup() ? null : chatInfo.getId();
        String groupId = isGroup() ? chatInfo.getId() : null;
        // Sent with priority 0, not limited to online users, and with no offline push info.
        V2TIMManager.getMessageManager().sendMessage(info.getTimMessage(), receiver, groupId, 0, false, null,
                new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess(V2TIMMessage message) {
                        // The input is cleared only on success, so the text stays for a retry if
                        // sending fails.
                        inputView.setText("");
                        // Shows the message object the SDK returned, not the one that was built
                        // locally.
                        showMessages(Collections.singletonList(message), true);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        ToastUtil.toastShortMessage(desc);
                    }
                });
    }

    protected void markRead() {
        // Both results are ignored, so a failed mark-read leaves the screen unchanged.
        V2TIMCallback callback = new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
            }
        };
        if (isGroup()) {
            V2TIMManager.getMessageManager().markGroupMessageAsRead(chatInfo.getId(), callback);
        } else {
            V2TIMManager.getMessageManager().markC2CMessageAsRead(chatInfo.getId(), callback);
        }
    }

    private boolean isOfThisChat(V2TIMMessage msg) {
        if (chatInfo == null || msg == null) {
            return false;
        }
        if (isGroup()) {
            // A group message belongs here when its group id equals this conversation's id.
            return chatInfo.getId().equals(msg.getGroupID());
        }
        // A one-to-one message must have no group id and come from this conversation's user, so
        // that user's group messages do not count.
        return TextUtils.isEmpty(msg.getGroupID()) && chatInfo.getId().equals(msg.getUserID());
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws when the same subscriber is registered twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Stops new messages from being pushed to a destroyed view, and removes this fragment from
        // NetworkChangeReceiver's listeners.
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(messageListener);
        NetworkChangeReceiver.removeListener(this);
        super.onDestroyView();
    }
}
