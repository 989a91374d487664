/** Stand-in for the Tencent IM SDK (not served; needs its native library and servers): a group's profile; also what setGroupInfo takes (only its non-null fields are applied). */
package com.tencent.imsdk.v2;

public class V2TIMGroupInfo {
    private String groupID;
    private String groupType;
    private String groupName;
    private String notification;
    private String introduction;
    private String faceUrl;
    private String owner;
    private long createTime;
    private int memberCount;
    private int recvOpt;

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getNotification() {
        return notification;
    }

    public void setNotification(String notification) {
        this.notification = notification;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public String getOwner() {
        return owner;
    }

    /** Seconds since the epoch. */
    public long getCreateTime() {
        return createTime;
    }

    public int getMemberCount() {
        return memberCount;
    }

    /** The reading user's receive option for this group (V2TIMMessage.V2TIM_RECEIVE_...). */
    public int getRecvOpt() {
        return recvOpt;
    }

    void fill(String owner, long createTime, int memberCount, int recvOpt) {
        this.owner = owner;
        this.createTime = createTime;
        this.memberCount = memberCount;
        this.recvOpt = recvOpt;
    }
}
