/** Stand-in for the app's renamed IM wrapper (com.toolkit.sdk, not served): switches the IM SDK's debug logging. */
package com.toolkit.sdk;

import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.qcloud.tim.uikit.TUIKit;

public class ChatSdk {
    private static volatile boolean debug;

    private ChatSdk() {
    }

    /** Debug: the IM logs everything to logcat; otherwise warnings and errors only. Works before and after TUIKit.init. */
    public static void setDebug(boolean debug) {
        ChatSdk.debug = debug;
        V2TIMSDKConfig config = TUIKit.getConfigs().getSdkConfig();
        if (config == null) {
            config = new V2TIMSDKConfig();
            TUIKit.getConfigs().setSdkConfig(config);
        }
        config.setLogLevel(debug ? V2TIMSDKConfig.V2TIM_LOG_DEBUG : V2TIMSDKConfig.V2TIM_LOG_WARN);
    }

    public static boolean isDebug() {
        return debug;
    }
}
