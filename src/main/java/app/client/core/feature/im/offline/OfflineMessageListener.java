package app.client.core.feature.im.offline;

import com.tencent.qcloud.tim.uikit.modules.chat.base.OfflineMessageBean;

/** Told of a chat message that arrived as an offline (push) notification. */
public interface OfflineMessageListener {

    void onOfflineMessage(OfflineMessageBean bean);
}
