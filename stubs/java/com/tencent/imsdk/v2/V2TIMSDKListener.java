/** Stand-in for the Tencent IM SDK (not served; needs its native library and servers): session events of the logged-in user. */
package com.tencent.imsdk.v2;

public abstract class V2TIMSDKListener {
    /** The account logged in elsewhere; this session is logged out. */
    public void onKickedOffline() {
    }

    /** The login signature expired; this session is logged out. */
    public void onUserSigExpired() {
    }
}
