package com.thirdparty.sdk.setup;

import android.app.Application;

import com.elveria.sheshu.R;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Set-up of the social SDK: registers the app with the WeChat OpenSDK, which WeChat login, sharing
 * to WeChat and the WeChat callback activity (wxapi.WXEntryActivity) go through. Called by
 * AppApplication only once the user has agreed to the privacy terms.
 */
public final class SdkInitializer {

    private static IWXAPI wxApi;

    private SdkInitializer() {
    }

    /**
     * Registers the app id from R.string.wechat_app_id. AppApplication may run its SDK set-up a
     * second time (after the privacy agreement), so a later call does nothing.
     */
    public static synchronized void init(Application application) {
        if (wxApi != null) {
            return;
        }
        String appId = application.getString(R.string.wechat_app_id);
        wxApi = WXAPIFactory.createWXAPI(application, appId, true);
        wxApi.registerApp(appId);
    }
}
