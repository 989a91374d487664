/** Stand-in for the Tencent IM SDK (not served; needs its native library and servers): what an invite or kick did to one user. */
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberOperationResult {
    public static final int OPERATION_RESULT_FAIL = 0;
    public static final int OPERATION_RESULT_SUCC = 1;
    /** The user was already in (invite) or not in (kick) the group. */
    public static final int OPERATION_RESULT_INVALID = 2;

    private final String memberID;
    private final int result;

    V2TIMGroupMemberOperationResult(String memberID, int result) {
        this.memberID = memberID;
        this.result = result;
    }

    public String getMemberID() {
        return memberID;
    }

    public int getResult() {
        return result;
    }
}
