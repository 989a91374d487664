/** Stand-in for Umeng Share (not served by Maven Central): the answer of a third-party sign-in. */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public interface UMAuthListener {

    /** {@code action} of a profile request (getPlatformInfo). */
    int ACTION_GET_PROFILE = 2;

    void onStart(SHARE_MEDIA platform);

    /** The account: "uid", "openid", "unionid", "accessToken", "name", "iconurl", "gender". */
    void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);

    void onError(SHARE_MEDIA platform, int action, Throwable t);

    void onCancel(SHARE_MEDIA platform, int action);
}
