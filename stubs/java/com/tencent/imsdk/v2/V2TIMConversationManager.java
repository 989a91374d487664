/** Stand-in for the Tencent IM SDK (not served; needs its native library and servers): the logged-in user's conversation list, IDs "c2c_<userID>" and "group_<groupID>". */
package com.tencent.imsdk.v2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMConversationManager {
    static final V2TIMConversationManager INSTANCE = new V2TIMConversationManager();

    final List<V2TIMConversationListener> listeners = new CopyOnWriteArrayList<>();

    private V2TIMConversationManager() {
    }

    /** Newest first; nextSeq 0 for the first page, then the result's getNextSeq(). */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        IMMain.call(callback, user -> IMStore.conversationList(user, nextSeq, count));
    }

    /** A conversation not started yet comes back empty (no last message) rather than as an error. */
    public void getConversation(String conversationID, V2TIMValueCallback<V2TIMConversation> callback) {
        IMMain.call(callback, user -> IMStore.conversation(user, conversationID));
    }

    /** Removes it from the list and hides its messages so far; a new message starts it again. */
    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        IMMain.call(callback, user -> IMStore.deleteConversation(user, conversationID));
    }

    public void getTotalUnreadMessageCount(V2TIMValueCallback<Long> callback) {
        IMMain.call(callback, user -> {
            synchronized (IMStore.LOCK) {
                return IMStore.total(IMStore.user(user));
            }
        });
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        listeners.remove(listener);
    }
}
