package com.elveria.sheshu.function.im.message;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.component.action.PopMenuAction;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.chat.ui.contract.MessageListView;
import app.chat.ui.contract.MessagePropertiesHost;
import app.client.core.feature.chat.adapter.MessageListAdapter;

/**
 * The message list of a chat screen: a vertical list over a {@link MessageListAdapter}, scrolled to
 * the newest message when messages are added at the end. Long presses and avatar taps go to the
 * {@link OnItemClickListener}; the pop-up menu actions are kept for the screen to show.
 */
public class MessageLayout extends RecyclerView implements MessagePropertiesHost, MessageListView {

    /** Told of a long press on a message and of a tap on a sender. */
    public interface OnItemClickListener {

        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);
    }

    private final List<PopMenuAction> popActions = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private MessageListAdapter adapter;

    public MessageLayout(Context context) {
        this(context, null);
    }

    public MessageLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageLayout(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void addPopAction(PopMenuAction action) {
        popActions.add(action);
    }

    @Override
    public List<PopMenuAction> getPopActions() {
        return Collections.unmodifiableList(popActions);
    }

    @Override
    public void setAdapter(MessageListAdapter adapter) {
        this.adapter = adapter;
        if (adapter != null) {
            adapter.setMessageLayout(this);
        }
        super.setAdapter(adapter);
    }

    /** Adds messages at the end ({@code back}, then scrolls to the newest) or older ones in front. */
    @Override
    public boolean addMessageList(List<MessageInfo> infos, boolean back) {
        if (adapter == null || infos == null) {
            return false;
        }
        adapter.addMessages(infos, back);
        if (back && adapter.getItemCount() > 0) {
            scrollToPosition(adapter.getItemCount() - 1);
        }
        return true;
    }

    @Override
    public boolean updateMessageList(List<MessageInfo> infos) {
        if (adapter == null || infos == null) {
            return false;
        }
        adapter.updateMessages(infos);
        return true;
    }

    @Override
    public boolean deleteMessageList(List<MessageInfo> infos) {
        if (adapter == null || infos == null) {
            return false;
        }
        adapter.deleteMessages(infos);
        return true;
    }

    @Override
    public List<MessageInfo> getDataSource() {
        return adapter == null ? Collections.emptyList() : adapter.getDataSource();
    }
}
