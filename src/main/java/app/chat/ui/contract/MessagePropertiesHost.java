/*
 * Extends the UIKit message display properties with the hooks a message layout uses: an item click
 * listener that can be read and replaced, pop-up menu actions added one at a time and read back as
 * a list, and a MessageListAdapter setter.
 */
package app.chat.ui.contract;

import app.client.core.feature.chat.adapter.MessageListAdapter;

import com.elveria.sheshu.function.im.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.component.action.PopMenuAction;
import com.tencent.qcloud.tim.uikit.modules.chat.interfaces.IMessageProperties;

import java.util.List;

public interface MessagePropertiesHost extends IMessageProperties {
    MessageLayout.OnItemClickListener getOnItemClickListener();

    void setOnItemClickListener(MessageLayout.OnItemClickListener onItemClickListener);

    void addPopAction(PopMenuAction action);

    List<PopMenuAction> getPopActions();

    public void setAdapter(MessageListAdapter adapter);

}
