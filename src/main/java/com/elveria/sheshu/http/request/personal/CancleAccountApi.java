package com.elveria.sheshu.http.request.personal;

import app.core.common.http.request.ApiRequest;
import com.hjq.http.annotation.HttpIgnore;

/**
 * Deletes the account, confirmed with the SMS code sent for it. The user id goes into the path.
 */
public class CancleAccountApi extends ApiRequest {
    @HttpIgnore
    private String path_user_id;

    private String captcha;

    @Override
    public String getApi() {
        return "core/v1/users/" + path_user_id + "/cancellation";
    }

    public CancleAccountApi setPath_user_id(String path_user_id) {
        this.path_user_id = path_user_id;
        return this;
    }

    public CancleAccountApi setCaptcha(String captcha) {
        this.captcha = captcha;
        return this;
    }
}
