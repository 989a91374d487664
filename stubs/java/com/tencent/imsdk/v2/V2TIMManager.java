/** Stand-in for the Tencent IM SDK (not served; needs its native library and servers): the SDK entry point, one login session per process. */
package com.tencent.imsdk.v2;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/**
 * Session, group membership calls and shortcuts for sending. All results and events arrive on the
 * main thread. Events for a user reach the listeners only while that user is the one logged in.
 */
public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    public static final String GROUP_TYPE_WORK = IMGroups.WORK;
    public static final String GROUP_TYPE_PUBLIC = IMGroups.PUBLIC;
    public static final String GROUP_TYPE_MEETING = IMGroups.MEETING;
    public static final String GROUP_TYPE_AVCHATROOM = IMGroups.AVCHATROOM;

    private static final String TAG = "V2TIM";
    private static final V2TIMManager INSTANCE = new V2TIMManager();

    private final List<V2TIMGroupListener> groupListeners = new CopyOnWriteArrayList<>();
    private volatile boolean initialized;
    private volatile V2TIMSDKConfig config;
    private volatile V2TIMSDKListener sdkListener;
    private volatile String loginUser;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMConversationManager getConversationManager() {
        return V2TIMConversationManager.INSTANCE;
    }

    public static V2TIMGroupManager getGroupManager() {
        return V2TIMGroupManager.INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return V2TIMMessageManager.INSTANCE;
    }

    /** Any sdkAppID is accepted (the app ships 0); the config's log level is read at every log line. */
    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        this.config = config == null ? new V2TIMSDKConfig() : config;
        this.sdkListener = listener;
        this.initialized = true;
        log(V2TIMSDKConfig.V2TIM_LOG_INFO, "initSDK " + sdkAppID);
        return true;
    }

    public void unInitSDK() {
        synchronized (IMStore.LOCK) {
            loginUser = null;
            initialized = false;
        }
    }

    /** Succeeds for any non-empty user ID and signature; another user logged in is replaced. */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (!initialized) {
            IMMain.fail(callback, new IMException(IMException.ERR_SDK_NOT_INITIALIZED, "initSDK was not called"));
            return;
        }
        if (userID == null || userID.isEmpty() || userSig == null || userSig.isEmpty()) {
            IMMain.fail(callback, IMException.invalid("userID and userSig must not be empty"));
            return;
        }
        synchronized (IMStore.LOCK) {
            loginUser = userID;
        }
        log(V2TIMSDKConfig.V2TIM_LOG_INFO, "login " + userID);
        if (callback != null) IMMain.post(callback::onSuccess);
        IMStore.onLogin(userID);
    }

    public void logout(V2TIMCallback callback) {
        synchronized (IMStore.LOCK) {
            log(V2TIMSDKConfig.V2TIM_LOG_INFO, "logout " + loginUser);
            loginUser = null;
        }
        if (callback != null) IMMain.post(callback::onSuccess);
    }

    public String getLoginUser() {
        return loginUser;
    }

    public int getLoginStatus() {
        // This stub only ever reports LOGINED or LOGOUT, because its login finishes at once. The
        // SDK also reports V2TIM_STATUS_LOGINING while a login is still under way.
        return loginUser == null ? V2TIM_STATUS_LOGOUT : V2TIM_STATUS_LOGINED;
    }

    public void addGroupListener(V2TIMGroupListener listener) {
        if (listener != null && !groupListeners.contains(listener)) groupListeners.add(listener);
    }

    public void removeGroupListener(V2TIMGroupListener listener) {
        groupListeners.remove(listener);
    }

    /** groupType: GROUP_TYPE_*; an empty groupID gets one generated, which the callback returns. */
    public void createGroup(String groupType, String groupID, String groupName, V2TIMValueCallback<String> callback) {
        IMMain.call(callback, user -> IMGroups.create(user, groupType, groupID, groupName, null));
    }

    /** Joins a non-Work group; error 10013 when already a member. */
    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        // The message argument is ignored in this stub. The SDK passes it on as the note of a join
        // request.
        IMMain.call(callback, user -> IMGroups.join(user, groupID));
    }

    /** The owner cannot quit (error 10009); it dismisses instead. */
    public void quitGroup(String groupID, V2TIMCallback callback) {
        IMMain.call(callback, user -> IMGroups.quit(user, groupID));
    }

    public void dismissGroup(String groupID, V2TIMCallback callback) {
        IMMain.call(callback, user -> IMGroups.dismiss(user, groupID));
    }

    public String sendC2CTextMessage(String text, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        return getMessageManager().send(getMessageManager().createTextMessage(text), userID, null,
                V2TIMMessage.V2TIM_PRIORITY_DEFAULT, null, callback);
    }

    public String sendGroupTextMessage(String text, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        return getMessageManager().send(getMessageManager().createTextMessage(text), null, groupID, priority, null, callback);
    }

    public String sendC2CCustomMessage(byte[] customData, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        return getMessageManager().send(getMessageManager().createCustomMessage(customData), userID, null,
                V2TIMMessage.V2TIM_PRIORITY_DEFAULT, null, callback);
    }

    public String sendGroupCustomMessage(byte[] customData, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        return getMessageManager().send(getMessageManager().createCustomMessage(customData), null, groupID, priority, null, callback);
    }

    String requireLogin() throws IMException {
        if (!initialized) throw new IMException(IMException.ERR_SDK_NOT_INITIALIZED, "initSDK was not called");
        String user = loginUser;
        if (user == null) throw new IMException(IMException.ERR_SDK_NOT_LOGGED_IN, "not logged in");
        return user;
    }

    /** Ends the session as the server would: kicked by another login, or signature expired. */
    void endSession(boolean sigExpired) {
        String user;
        synchronized (IMStore.LOCK) {
            user = loginUser;
            loginUser = null;
        }
        if (user == null) return;
        log(V2TIMSDKConfig.V2TIM_LOG_WARN, (sigExpired ? "userSig expired: " : "kicked offline: ") + user);
        IMMain.post(() -> {
            V2TIMSDKListener listener = sdkListener;
            if (listener == null) return;
            if (sigExpired) listener.onUserSigExpired();
            else listener.onKickedOffline();
        });
    }

    void dispatchConversations(String user, List<V2TIMConversation> created, List<V2TIMConversation> changed, Long total) {
        if (created.isEmpty() && changed.isEmpty() && total == null) return;
        IMMain.post(() -> {
            if (!user.equals(loginUser)) return;
            for (V2TIMConversationListener l : V2TIMConversationManager.INSTANCE.listeners) {
                if (!created.isEmpty()) l.onNewConversation(new ArrayList<>(created));
                if (!changed.isEmpty()) l.onConversationChanged(new ArrayList<>(changed));
                if (total != null) l.onTotalUnreadMessageCountChanged(total);
            }
        });
    }

    void dispatchNewMessage(String user, V2TIMMessage message) {
        IMMain.post(() -> {
            if (!user.equals(loginUser)) return;
            for (V2TIMAdvancedMsgListener l : V2TIMMessageManager.INSTANCE.listeners) l.onRecvNewMessage(message);
        });
    }

    void dispatchGroupEvent(List<String> audience, Consumer<V2TIMGroupListener> event) {
        IMMain.post(() -> {
            String user = loginUser;
            if (user == null || !audience.contains(user)) return;
            for (V2TIMGroupListener l : groupListeners) event.accept(l);
        });
    }

    void log(int level, String message) {
        V2TIMSDKConfig c = config;
        int threshold = c == null ? V2TIMSDKConfig.V2TIM_LOG_INFO : c.getLogLevel();
        if (threshold == V2TIMSDKConfig.V2TIM_LOG_NONE || level < threshold) return;
        int priority = level >= V2TIMSDKConfig.V2TIM_LOG_ERROR ? Log.ERROR
                : level >= V2TIMSDKConfig.V2TIM_LOG_WARN ? Log.WARN
                : level >= V2TIMSDKConfig.V2TIM_LOG_INFO ? Log.INFO : Log.DEBUG;
        Log.println(priority, TAG, message);
    }
}
