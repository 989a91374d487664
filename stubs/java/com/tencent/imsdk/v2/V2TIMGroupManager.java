/** Stand-in for the Tencent IM SDK (not served; needs its native library and servers): group profiles and members. */
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMGroupManager {
    public static final int V2TIM_GROUP_MEMBER_FILTER_ALL = 0;
    public static final int V2TIM_GROUP_MEMBER_FILTER_OWNER = 1;
    public static final int V2TIM_GROUP_MEMBER_FILTER_ADMIN = 2;
    public static final int V2TIM_GROUP_MEMBER_FILTER_COMMON = 4;

    static final V2TIMGroupManager INSTANCE = new V2TIMGroupManager();

    private V2TIMGroupManager() {
    }

    public void getJoinedGroupList(V2TIMValueCallback<List<V2TIMGroupInfo>> callback) {
        IMMain.call(callback, IMGroups::joined);
    }

    /** One result per ID, in order; an unknown group gives result code 10010. */
    public void getGroupsInfo(List<String> groupIDList, V2TIMValueCallback<List<V2TIMGroupInfoResult>> callback) {
        IMMain.call(callback, user -> IMGroups.infos(user, groupIDList));
    }

    /** Applies the non-null fields of info to the group info.getGroupID(); owner or admin only, except in Work groups. */
    public void setGroupInfo(V2TIMGroupInfo info, V2TIMCallback callback) {
        IMMain.call(callback, user -> IMGroups.setInfo(user, info));
    }

    /** filter: V2TIM_GROUP_MEMBER_FILTER_*; pages of 100 members, nextSeq 0 first and 0 after the last. */
    public void getGroupMemberList(String groupID, int filter, long nextSeq, V2TIMValueCallback<V2TIMGroupMemberInfoResult> callback) {
        IMMain.call(callback, user -> IMGroups.members(user, groupID, filter, nextSeq));
    }

    public void inviteUserToGroup(String groupID, List<String> userList, V2TIMValueCallback<List<V2TIMGroupMemberOperationResult>> callback) {
        IMMain.call(callback, user -> IMGroups.invite(user, groupID, userList));
    }

    /** Owner or admin only; the owner cannot be kicked. */
    public void kickGroupMember(String groupID, List<String> memberList, String reason, V2TIMValueCallback<List<V2TIMGroupMemberOperationResult>> callback) {
        IMMain.call(callback, user -> IMGroups.kick(user, groupID, memberList));
    }
}
