/*
 * Contract for a chat message list view. It adds, updates or deletes batches of MessageInfo, each
 * with a boolean result, and exposes the adapter and the current data list.
 */
package app.chat.ui.contract;

import app.client.core.feature.chat.adapter.MessageListAdapter;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.List;

public interface MessageListView {

    public boolean addMessageList(List<MessageInfo> infos, boolean back);

    public boolean updateMessageList(List<MessageInfo> infos);

    public boolean deleteMessageList(List<MessageInfo> infos);

    public void setAdapter(MessageListAdapter adapter);

    public List<MessageInfo> getDataSource();

}
