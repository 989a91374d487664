/** Stand-in for the Tencent IM SDK (not served; needs its native library and servers): a group notice, with who did it and whom it names. */
package com.tencent.imsdk.v2;

import com.tencent.imsdk.message.GroupTipsElement;

import java.util.ArrayList;
import java.util.List;

public class V2TIMGroupTipsElem {
    private final GroupTipsElement element;

    V2TIMGroupTipsElem(GroupTipsElement element) {
        this.element = element;
    }

    /** One of GroupTipsElement's TIPS_TYPE_ values. */
    public int getType() {
        return element.getTipsType();
    }

    public V2TIMGroupMemberInfo getOpMember() {
        return member(element.getOpUser());
    }

    public List<V2TIMGroupMemberInfo> getMemberList() {
        List<V2TIMGroupMemberInfo> members = new ArrayList<>();
        for (String userID : element.getMemberList()) members.add(member(userID));
        return members;
    }

    private static V2TIMGroupMemberInfo member(String userID) {
        V2TIMGroupMemberInfo info = new V2TIMGroupMemberInfo();
        info.userID = userID;
        info.nickName = IMStore.nickNameOf(userID);
        info.faceUrl = IMStore.faceUrlOf(userID);
        return info;
    }
}
