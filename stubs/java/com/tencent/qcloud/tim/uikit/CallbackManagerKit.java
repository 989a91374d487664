/** Stand-in for Tencent TUIKit (a customised fork no registry serves): holds the app-wide IMCallBackLister that TUIKit feeds. */
package com.tencent.qcloud.tim.uikit;

import com.tencent.qcloud.tim.uikit.base.IMCallBackLister;

public class CallbackManagerKit {
    private static final CallbackManagerKit INSTANCE = new CallbackManagerKit();

    private volatile IMCallBackLister imCallBackLister;

    public static CallbackManagerKit getInstance() {
        return INSTANCE;
    }

    public void setImCallBackLister(IMCallBackLister lister) {
        this.imCallBackLister = lister;
    }

    public IMCallBackLister getImCallBackLister() {
        return imCallBackLister;
    }
}
