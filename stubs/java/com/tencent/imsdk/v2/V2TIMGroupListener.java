/** Stand-in for the Tencent IM SDK (not served; needs its native library and servers): events of the groups the logged-in user belongs to. */
package com.tencent.imsdk.v2;

import java.util.List;

public abstract class V2TIMGroupListener {
    public void onMemberEnter(String groupID, List<V2TIMGroupMemberInfo> memberList) {
    }

    public void onMemberLeave(String groupID, V2TIMGroupMemberInfo member) {
    }

    public void onMemberInvited(String groupID, V2TIMGroupMemberInfo opUser, List<V2TIMGroupMemberInfo> memberList) {
    }

    public void onMemberKicked(String groupID, V2TIMGroupMemberInfo opUser, List<V2TIMGroupMemberInfo> memberList) {
    }

    public void onGroupDismissed(String groupID, V2TIMGroupMemberInfo opUser) {
    }

    /** Name, notification, introduction or face of the group changed. */
    public void onGroupInfoChanged(String groupID) {
    }

    /** Custom data the app's server sent to the group through the REST API. */
    public void onReceiveRESTCustomData(String groupID, byte[] customData) {
    }
}
