/** Stand-in for the Tencent IM SDK (not served; needs its native library and servers): a group event notice (join, leave, invite, kick, create). */
package com.tencent.imsdk.message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GroupTipsElement extends MessageBaseElement {
    public static final int TIPS_TYPE_JOIN = 1;
    public static final int TIPS_TYPE_INVITE = 2;
    public static final int TIPS_TYPE_QUIT = 3;
    public static final int TIPS_TYPE_KICKED = 4;
    public static final int TIPS_TYPE_CREATE = 5;

    private final int tipsType;
    private final String opUser;
    private final List<String> memberList;

    public GroupTipsElement(int tipsType, String opUser, List<String> memberList) {
        this.tipsType = tipsType;
        this.opUser = opUser;
        this.memberList = memberList == null ? Collections.emptyList() : new ArrayList<>(memberList);
    }

    public int getTipsType() {
        return tipsType;
    }

    public String getOpUser() {
        return opUser;
    }

    public List<String> getMemberList() {
        return Collections.unmodifiableList(memberList);
    }
}
