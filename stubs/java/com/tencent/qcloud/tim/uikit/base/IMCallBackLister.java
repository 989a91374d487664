/** Stand-in for Tencent TUIKit (a customised fork no registry serves): the app-wide IM callbacks set with CallbackManagerKit.setImCallBackLister. */
package com.tencent.qcloud.tim.uikit.base;

import com.tencent.imsdk.v2.V2TIMConversation;

import java.util.List;

public interface IMCallBackLister {
    /** Custom data the app's server sent to a group of the logged-in user. */
    void onReceiveRESTCustomData(String groupID, byte[] customData);

    /** Conversations of the logged-in user that are new or changed (all of them right after login). */
    void onRefreshConversation(List<V2TIMConversation> v2TIMConversationList);

    void updateTotalUnreadMessageCount(int total);
}
