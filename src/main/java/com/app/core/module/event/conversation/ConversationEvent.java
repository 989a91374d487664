package com.app.core.module.event.conversation;

import com.tencent.imsdk.v2.V2TIMConversation;

import java.util.List;

/**
 * Posted when the IM reports new or changed conversations.
 */
public class ConversationEvent {
    private List<V2TIMConversation> conversationList;

    public List<V2TIMConversation> getConversationList() {
        return conversationList;
    }

    public void setConversationList(List<V2TIMConversation> conversationList) {
        this.conversationList = conversationList;
    }

    /** Same list as {@link #getConversationList()}. */
    public List<V2TIMConversation> getConversations() {
        return conversationList;
    }
}
