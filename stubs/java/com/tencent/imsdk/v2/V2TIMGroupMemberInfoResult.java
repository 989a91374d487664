/** Stand-in for the Tencent IM SDK (not served; needs its native library and servers): one page of a group's member list. */
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMGroupMemberInfoResult {
    private final long nextSeq;
    private final List<V2TIMGroupMemberFullInfo> memberInfoList;

    V2TIMGroupMemberInfoResult(long nextSeq, List<V2TIMGroupMemberFullInfo> memberInfoList) {
        this.nextSeq = nextSeq;
        this.memberInfoList = new ArrayList<>(memberInfoList);
    }

    /** 0 when this is the last page. */
    public long getNextSeq() {
        return nextSeq;
    }

    /** A fresh, modifiable list. */
    public List<V2TIMGroupMemberFullInfo> getMemberInfoList() {
        return memberInfoList;
    }
}
