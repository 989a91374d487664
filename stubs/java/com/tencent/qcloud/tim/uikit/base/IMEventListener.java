/** Stand-in for Tencent TUIKit (a customised fork no registry serves): session events and new messages of the logged-in user, registered with TUIKit.addIMEventListener. */
package com.tencent.qcloud.tim.uikit.base;

import com.tencent.imsdk.v2.V2TIMMessage;

public abstract class IMEventListener {
    /** The account logged in on another device; the session has ended. */
    public void onForceOffline() {
    }

    /** The login signature expired; the session has ended. */
    public void onUserSigExpired() {
    }

    /** A message from someone else reached the logged-in user. */
    public void onNewMessage(V2TIMMessage message) {
    }
}
