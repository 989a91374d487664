package com.elveria.sheshu.http.module.agrgame;

import java.io.Serializable;

/**
 * A short notice shown over a game group's map (e.g. "X found a clue"): its text, the group it belongs
 * to and when it was shown (SystemClock.uptimeMillis, so it can expire).
 */
public class ArgOnlineMessageVO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String groupId;
    private String messageTip;
    private long time;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getMessageTip() {
        return messageTip;
    }

    public void setMessageTip(String messageTip) {
        this.messageTip = messageTip;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
