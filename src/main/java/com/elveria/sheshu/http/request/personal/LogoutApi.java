package com.elveria.sheshu.http.request.personal;

import app.core.common.http.request.ApiRequest;

/**
 * Ends the session of the signed-in user.
 */
public class LogoutApi extends ApiRequest {
    @Override
    public String getApi() {
        return "core/v1/auth/logout";
    }
}
