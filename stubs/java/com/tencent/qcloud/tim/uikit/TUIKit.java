/** Stand-in for Tencent TUIKit (a customised fork no registry serves): starts the IM SDK and passes its events to the app's listeners. */
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMGroupListener;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.qcloud.tim.uikit.base.IMCallBackLister;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * init() starts V2TIMManager and feeds: session events to the IMEventListeners, conversation
 * changes and custom group data to CallbackManagerKit's IMCallBackLister, and member changes to
 * the ITUIKitImpl set with TUIKitImpl. Everything arrives on the main thread.
 */
public class TUIKit {
    private static final String MODULE = "TUIKit";
    private static final List<IMEventListener> EVENT_LISTENERS = new CopyOnWriteArrayList<>();
    private static final TUIKitConfigs CONFIGS = new TUIKitConfigs();
    private static volatile Context appContext;
    private static boolean listening;

    private TUIKit() {
    }

    public static TUIKitConfigs getConfigs() {
        return CONFIGS;
    }

    public static synchronized void init(Context context, int sdkAppID, TUIKitConfigs configs) {
        appContext = context == null ? null : context.getApplicationContext();
        TUIKitConfigs used = configs == null ? CONFIGS : configs;
        if (used.getSdkConfig() == null) used.setSdkConfig(new V2TIMSDKConfig());
        if (used != CONFIGS) {
            CONFIGS.setSdkConfig(used.getSdkConfig())
                    .setCustomFaceConfig(used.getCustomFaceConfig())
                    .setGeneralConfig(used.getGeneralConfig());
        }
        V2TIMManager.getInstance().initSDK(appContext, sdkAppID, used.getSdkConfig(), new SessionListener());
        if (!listening) {
            listening = true;
            V2TIMManager.getConversationManager().addConversationListener(new ConversationListener());
            V2TIMManager.getInstance().addGroupListener(new GroupListener());
            V2TIMManager.getMessageManager().addAdvancedMsgListener(new MessageListener());
        }
    }

    /** The application context given to init (null before). */
    public static Context getAppContext() {
        return appContext;
    }

    public static void login(String userID, String userSig, IUIKitCallBack callBack) {
        V2TIMManager.getInstance().login(userID, userSig, toSdk(callBack));
    }

    public static void logout(IUIKitCallBack callBack) {
        V2TIMManager.getInstance().logout(toSdk(callBack));
    }

    /** Adding a listener that is already added does nothing. */
    public static void addIMEventListener(IMEventListener listener) {
        if (listener != null && !EVENT_LISTENERS.contains(listener)) EVENT_LISTENERS.add(listener);
    }

    public static void removeIMEventListener(IMEventListener listener) {
        EVENT_LISTENERS.remove(listener);
    }

    private static V2TIMCallback toSdk(IUIKitCallBack callBack) {
        return new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callBack != null) callBack.onSuccess(null);
            }

            @Override
            public void onError(int code, String desc) {
                if (callBack != null) callBack.onError(MODULE, code, desc);
            }
        };
    }

    /**
     * This stub passes on only the kicked-offline and expired-signature events, unlike TUIKit,
     * which also tells its IMEventListeners when the connection succeeds or fails.
     */
    private static final class SessionListener extends V2TIMSDKListener {
        @Override
        public void onKickedOffline() {
            for (IMEventListener l : EVENT_LISTENERS) l.onForceOffline();
        }

        @Override
        public void onUserSigExpired() {
            for (IMEventListener l : EVENT_LISTENERS) l.onUserSigExpired();
        }
    }

    private static final class MessageListener extends V2TIMAdvancedMsgListener {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            for (IMEventListener l : EVENT_LISTENERS) l.onNewMessage(msg);
        }
    }

    private static final class ConversationListener extends V2TIMConversationListener {
        @Override
        public void onNewConversation(List<V2TIMConversation> conversationList) {
            IMCallBackLister lister = CallbackManagerKit.getInstance().getImCallBackLister();
            if (lister != null) lister.onRefreshConversation(conversationList);
        }

        @Override
        public void onConversationChanged(List<V2TIMConversation> conversationList) {
            IMCallBackLister lister = CallbackManagerKit.getInstance().getImCallBackLister();
            if (lister != null) lister.onRefreshConversation(conversationList);
        }

        @Override
        public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
            IMCallBackLister lister = CallbackManagerKit.getInstance().getImCallBackLister();
            if (lister != null) lister.updateTotalUnreadMessageCount((int) Math.min(totalUnreadCount, Integer.MAX_VALUE));
        }
    }

    private static final class GroupListener extends V2TIMGroupListener {
        @Override
        public void onMemberEnter(String groupID, List<V2TIMGroupMemberInfo> memberList) {
            ITUIKitImpl impl = TUIKitImpl.getITUIKitImpl();
            if (impl != null) impl.onMemberEnter();
        }

        @Override
        public void onMemberLeave(String groupID, V2TIMGroupMemberInfo member) {
            ITUIKitImpl impl = TUIKitImpl.getITUIKitImpl();
            if (impl != null) impl.onMemberLeave();
        }

        @Override
        public void onMemberInvited(String groupID, V2TIMGroupMemberInfo opUser, List<V2TIMGroupMemberInfo> memberList) {
            ITUIKitImpl impl = TUIKitImpl.getITUIKitImpl();
            if (impl != null) impl.onMemberInvited();
        }

        @Override
        public void onMemberKicked(String groupID, V2TIMGroupMemberInfo opUser, List<V2TIMGroupMemberInfo> memberList) {
            ITUIKitImpl impl = TUIKitImpl.getITUIKitImpl();
            if (impl != null) impl.onMemberKicked();
        }

        @Override
        public void onGroupInfoChanged(String groupID) {
            ITUIKitImpl impl = TUIKitImpl.getITUIKitImpl();
            if (impl != null) impl.loadMembers();
        }

        @Override
        public void onReceiveRESTCustomData(String groupID, byte[] customData) {
            IMCallBackLister lister = CallbackManagerKit.getInstance().getImCallBackLister();
            if (lister != null) lister.onReceiveRESTCustomData(groupID, customData);
        }
    }
}
