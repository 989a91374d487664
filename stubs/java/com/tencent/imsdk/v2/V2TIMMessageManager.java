/** Stand-in for the Tencent IM SDK (not served; needs its native library and servers): creates, sends and reads messages and keeps unread counts. */
package com.tencent.imsdk.v2;

import com.tencent.imsdk.message.CustomElement;
import com.tencent.imsdk.message.ImageElement;
import com.tencent.imsdk.message.TextElement;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMMessageManager {
    static final V2TIMMessageManager INSTANCE = new V2TIMMessageManager();

    final List<V2TIMAdvancedMsgListener> listeners = new CopyOnWriteArrayList<>();

    private V2TIMMessageManager() {
    }

    public V2TIMMessage createTextMessage(String text) {
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_TEXT, new TextElement(text == null ? "" : text));
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        return createCustomMessage(data, null);
    }

    public V2TIMMessage createCustomMessage(byte[] data, String description) {
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM, new CustomElement(data, description));
    }

    /** The image is kept as the given path; nothing is uploaded. */
    public V2TIMMessage createImageMessage(String imagePath) {
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE, new ImageElement(imagePath));
    }

    /**
     * Sends to the user receiver, or to the group groupID when that is not empty. The message is
     * stamped in place (ID, time, sender, status) and returned to the callback. An image reports
     * onProgress(100) first. onlineUserOnly is ignored: every receiver keeps the message.
     * Returns the message ID, or null when the send failed at once.
     */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority, boolean onlineUserOnly,
                              V2TIMOfflinePushInfo offlinePushInfo, V2TIMSendCallback<V2TIMMessage> callback) {
        return send(message, receiver, groupID, priority, offlinePushInfo, callback);
    }

    String send(V2TIMMessage message, String receiver, String groupID, int priority, V2TIMOfflinePushInfo pushInfo,
                V2TIMValueCallback<V2TIMMessage> callback) {
        try {
            V2TIMMessage sent = IMStore.send(V2TIMManager.getInstance().requireLogin(), message, receiver, groupID, priority, pushInfo);
            if (callback != null) {
                IMMain.post(() -> {
                    if (callback instanceof V2TIMSendCallback && sent.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) {
                        ((V2TIMSendCallback<V2TIMMessage>) callback).onProgress(100);
                    }
                    callback.onSuccess(sent);
                });
            }
            return sent.getMsgID();
        } catch (IMException e) {
            if (message != null && message.getStatus() != V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC) message.markFailed();
            IMMain.fail(callback, e);
            return null;
        }
    }

    /** Newest first, at most count, older than lastMsg when it is given. */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        IMMain.call(callback, user -> IMStore.history(user, V2TIMConversation.V2TIM_C2C, userID, count, lastMsg));
    }

    /** Newest first, at most count, older than lastMsg when it is given; members only. */
    public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        IMMain.call(callback, user -> IMStore.history(user, V2TIMConversation.V2TIM_GROUP, groupID, count, lastMsg));
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        IMMain.call(callback, user -> IMStore.markRead(user, V2TIMConversation.V2TIM_C2C, userID));
    }

    public void markGroupMessageAsRead(String groupID, V2TIMCallback callback) {
        IMMain.call(callback, user -> IMStore.markRead(user, V2TIMConversation.V2TIM_GROUP, groupID));
    }

    /** opt: V2TIMMessage.V2TIM_RECEIVE_MESSAGE, V2TIM_NOT_RECEIVE_MESSAGE (messages no longer arrive) or V2TIM_RECEIVE_NOT_NOTIFY_MESSAGE. */
    public void setGroupReceiveMessageOpt(String groupID, int opt, V2TIMCallback callback) {
        IMMain.call(callback, user -> IMGroups.setRecvOpt(user, groupID, opt));
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }
}
