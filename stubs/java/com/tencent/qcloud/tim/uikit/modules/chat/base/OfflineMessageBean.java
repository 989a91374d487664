/** Stand-in for Tencent TUIKit (a customised fork no registry serves): the chat a tapped offline push notice points at. */
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import java.io.Serializable;

public class OfflineMessageBean implements Serializable {
    private static final long serialVersionUID = 1L;

    /** V2TIMConversation.V2TIM_C2C or V2TIM_GROUP. */
    private int chatType;
    /** The sending user's ID for one-to-one, the group ID for groups. */
    private String sender;
    private String nickname;
    private String content;
    /** Seconds since the epoch. */
    private long sendTime;

    public int getChatType() {
        return chatType;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }
}
