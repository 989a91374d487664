/** Stand-in for the Tencent IM SDK (not served; needs its native library and servers): one message (text, custom data, image path or group notice), seen by one user. */
package com.tencent.imsdk.v2;

import com.tencent.imsdk.message.CustomElement;
import com.tencent.imsdk.message.GroupTipsElement;
import com.tencent.imsdk.message.ImageElement;
import com.tencent.imsdk.message.Message;
import com.tencent.imsdk.message.MessageBaseElement;
import com.tencent.imsdk.message.TextElement;

import java.util.Collections;

public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_NONE = 0;
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;
    public static final int V2TIM_ELEM_TYPE_GROUP_TIPS = 9;

    public static final int V2TIM_MSG_STATUS_SENDING = 1;
    public static final int V2TIM_MSG_STATUS_SEND_SUCC = 2;
    public static final int V2TIM_MSG_STATUS_SEND_FAIL = 3;

    public static final int V2TIM_PRIORITY_DEFAULT = 0;
    public static final int V2TIM_PRIORITY_HIGH = 1;
    public static final int V2TIM_PRIORITY_NORMAL = 2;
    public static final int V2TIM_PRIORITY_LOW = 3;

    /** Receive-message options of a group (see V2TIMMessageManager.setGroupReceiveMessageOpt). */
    public static final int V2TIM_RECEIVE_MESSAGE = 0;
    public static final int V2TIM_NOT_RECEIVE_MESSAGE = 1;
    public static final int V2TIM_RECEIVE_NOT_NOTIFY_MESSAGE = 2;

    private final int elemType;
    private final Message message;
    private String msgID;
    private long seq;
    private long timestamp;
    private String sender;
    private String receiver;
    private String groupID;
    private int status = V2TIM_MSG_STATUS_SENDING;
    private int priority = V2TIM_PRIORITY_DEFAULT;
    private V2TIMOfflinePushInfo offlinePushInfo;
    /** The user this copy is shown to (null: not sent yet, so it is the creator's own). */
    private String viewer;
    private boolean read;

    V2TIMMessage(int elemType, MessageBaseElement element) {
        this.elemType = elemType;
        this.message = new Message(Collections.singletonList(element));
    }

    private V2TIMMessage(V2TIMMessage other) {
        this.elemType = other.elemType;
        this.message = other.message;
        this.msgID = other.msgID;
        this.seq = other.seq;
        this.timestamp = other.timestamp;
        this.sender = other.sender;
        this.receiver = other.receiver;
        this.groupID = other.groupID;
        this.status = other.status;
        this.priority = other.priority;
        this.offlinePushInfo = other.offlinePushInfo;
    }

    /** Marks this message as sent and gives it its place in the store. */
    void stamp(long seq, String sender, String receiver, String groupID, int priority,
               V2TIMOfflinePushInfo pushInfo) {
        this.seq = seq;
        this.msgID = "msg-" + seq;
        this.timestamp = System.currentTimeMillis() / 1000;
        this.sender = sender;
        this.receiver = groupID == null ? receiver : null;
        this.groupID = groupID;
        this.priority = priority;
        this.offlinePushInfo = pushInfo;
        this.status = V2TIM_MSG_STATUS_SEND_SUCC;
        this.viewer = sender;
    }

    void markFailed() {
        this.status = V2TIM_MSG_STATUS_SEND_FAIL;
    }

    /** A copy of this message as the given user sees it. */
    V2TIMMessage viewFor(String viewer, boolean read) {
        V2TIMMessage copy = new V2TIMMessage(this);
        copy.viewer = viewer;
        copy.read = read;
        return copy;
    }

    long getSeq() {
        return seq;
    }

    public String getMsgID() {
        return msgID;
    }

    /** Seconds since the epoch at which the message was sent (0 before it is sent). */
    public long getTimestamp() {
        return timestamp;
    }

    public String getSender() {
        return sender;
    }

    public String getNickName() {
        return sender == null ? null : IMStore.nickNameOf(sender);
    }

    public String getFaceUrl() {
        return sender == null ? null : IMStore.faceUrlOf(sender);
    }

    /** For a one-to-one message: the other user of the conversation. Null for group messages. */
    public String getUserID() {
        if (groupID != null) return null;
        if (viewer == null || sender == null) return receiver;
        return viewer.equals(sender) ? receiver : sender;
    }

    public String getGroupID() {
        return groupID;
    }

    public boolean isSelf() {
        return viewer == null || viewer.equals(sender);
    }

    public boolean isRead() {
        return isSelf() || read;
    }

    public int getStatus() {
        return status;
    }

    public int getPriority() {
        return priority;
    }

    public V2TIMOfflinePushInfo getOfflinePushInfo() {
        return offlinePushInfo;
    }

    public int getElemType() {
        return elemType;
    }

    /** The body of the message as elements (TextElement, ImageElement, CustomElement, GroupTipsElement). */
    public Message getMessage() {
        return message;
    }

    public V2TIMTextElem getTextElem() {
        MessageBaseElement e = firstElement();
        return e instanceof TextElement ? new V2TIMTextElem((TextElement) e) : null;
    }

    public V2TIMCustomElem getCustomElem() {
        MessageBaseElement e = firstElement();
        return e instanceof CustomElement ? new V2TIMCustomElem((CustomElement) e) : null;
    }

    public V2TIMImageElem getImageElem() {
        MessageBaseElement e = firstElement();
        return e instanceof ImageElement ? new V2TIMImageElem((ImageElement) e) : null;
    }

    public V2TIMGroupTipsElem getGroupTipsElem() {
        MessageBaseElement e = firstElement();
        return e instanceof GroupTipsElement ? new V2TIMGroupTipsElem((GroupTipsElement) e) : null;
    }

    private MessageBaseElement firstElement() {
        return message.getMessageBaseElements().isEmpty() ? null : message.getMessageBaseElements().get(0);
    }
}
