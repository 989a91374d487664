/** Stand-in for Tencent TUIKit (a customised fork no registry serves): one chat message as the chat screens show it, wrapping the SDK message. */
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.v2.V2TIMMessage;

/** ID, sender, time, read and send state are read from the wrapped V2TIMMessage. */
public class MessageInfo {
    public static final int MSG_TYPE_TEXT = 0x00;
    public static final int MSG_TYPE_IMAGE = 0x20;
    public static final int MSG_TYPE_CUSTOM_FACE = 0x70;
    public static final int MSG_TYPE_CUSTOM = 0x80;
    public static final int MSG_TYPE_GROUP_TIPS = 0x100;

    private int msgType;
    private Object extra;
    private String dataPath;
    private V2TIMMessage timMessage;

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    /** Text for text messages, the data string for custom messages. */
    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    /** The file path of an image message. */
    public String getDataPath() {
        return dataPath;
    }

    public void setDataPath(String dataPath) {
        this.dataPath = dataPath;
    }

    public V2TIMMessage getTimMessage() {
        return timMessage;
    }

    public void setTimMessage(V2TIMMessage timMessage) {
        this.timMessage = timMessage;
    }

    public String getId() {
        return timMessage == null ? null : timMessage.getMsgID();
    }

    public String getFromUser() {
        return timMessage == null ? null : timMessage.getSender();
    }

    /** Seconds since the epoch; 0 before the message is sent. */
    public long getMsgTime() {
        return timMessage == null ? 0 : timMessage.getTimestamp();
    }

    public boolean isSelf() {
        return timMessage == null || timMessage.isSelf();
    }

    public boolean isRead() {
        return timMessage == null || timMessage.isRead();
    }

    public boolean isGroup() {
        return timMessage != null && timMessage.getGroupID() != null;
    }

    /** V2TIMMessage.V2TIM_MSG_STATUS_* */
    public int getStatus() {
        return timMessage == null ? V2TIMMessage.V2TIM_MSG_STATUS_SENDING : timMessage.getStatus();
    }
}
