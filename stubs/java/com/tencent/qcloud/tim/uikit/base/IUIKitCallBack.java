/** Stand-in for Tencent TUIKit (a customised fork no registry serves): result of a kit operation such as login. */
package com.tencent.qcloud.tim.uikit.base;

public interface IUIKitCallBack {
    void onSuccess(Object data);

    void onError(String module, int errCode, String errMsg);
}
