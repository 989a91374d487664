/** Stand-in for the Tencent IM SDK (not served; needs its native library and servers): messages that reach the logged-in user from others. */
package com.tencent.imsdk.v2;

public abstract class V2TIMAdvancedMsgListener {
    public void onRecvNewMessage(V2TIMMessage msg) {
    }
}
