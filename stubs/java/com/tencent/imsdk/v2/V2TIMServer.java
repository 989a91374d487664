/** Stand-in for the Tencent IM SDK (not served; needs its native library and servers): what Tencent's servers and the app's server do to it, for tests and other stand-ins. */
package com.tencent.imsdk.v2;

import java.util.List;

/**
 * Not part of the real SDK. The IM state is static and shared by every user of this process:
 * log in as A, send to B, log in as B and B sees it. These calls act as the server, so they need
 * no login. Results come back directly; events reach listeners on the main thread.
 */
public final class V2TIMServer {
    private V2TIMServer() {
    }

    /** The logged-in account was logged in elsewhere: the session ends, IMEventListener.onForceOffline. */
    public static void forceOffline() {
        V2TIMManager.getInstance().endSession(false);
    }

    /** The session's userSig expired: the session ends, IMEventListener.onUserSigExpired. */
    public static void expireUserSig() {
        V2TIMManager.getInstance().endSession(true);
    }

    /** Custom data from the app's server to a group (IMCallBackLister.onReceiveRESTCustomData for a logged-in member). */
    public static void sendRESTCustomData(String groupID, byte[] customData) {
        try {
            IMGroups.restCustomData(groupID, customData);
        } catch (IMException e) {
            throw new IllegalStateException(e.code + " " + e.getMessage(), e);
        }
    }

    /** A group made by the app's server, with owner and first members. Returns the group ID. */
    public static String createGroup(String owner, String groupType, String groupID, String groupName, List<String> members) {
        try {
            return IMGroups.create(owner, groupType, groupID, groupName, members);
        } catch (IMException e) {
            throw new IllegalStateException(e.code + " " + e.getMessage(), e);
        }
    }

    /** The app's server dismissed the group. */
    public static void dismissGroup(String groupID) {
        try {
            IMGroups.dismiss(null, groupID);
        } catch (IMException e) {
            throw new IllegalStateException(e.code + " " + e.getMessage(), e);
        }
    }

    /** The member opUser invites users into the group from another device (its 邀请玩家 there). */
    public static void inviteToGroup(String opUser, String groupID, List<String> users) {
        try {
            IMGroups.invite(opUser, groupID, users);
        } catch (IMException e) {
            throw new IllegalStateException(e.code + " " + e.getMessage(), e);
        }
    }

    /** Sends a message as sender (to the user receiver, or to groupID when not empty); returns it as the sender sees it. */
    public static V2TIMMessage sendMessage(String sender, V2TIMMessage message, String receiver, String groupID) {
        try {
            return IMStore.send(sender, message, receiver, groupID, V2TIMMessage.V2TIM_PRIORITY_DEFAULT, null);
        } catch (IMException e) {
            throw new IllegalStateException(e.code + " " + e.getMessage(), e);
        }
    }

    /** The nickname and face other users see (conversation show name, member lists, message sender). */
    public static void setUserProfile(String userID, String nickName, String faceUrl) {
        IMStore.setProfile(userID, nickName, faceUrl);
    }

    /** Forgets every user, group and message and ends the session; init and listeners stay. */
    public static void reset() {
        V2TIMManager.getInstance().logout(null);
        IMStore.reset();
    }
}
