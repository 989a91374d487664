package com.elveria.sheshu.http.request.token;

import app.core.common.http.request.ApiRequest;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * Asks for a fresh session token for the signed-in user (the token itself travels in the headers).
 */
public class RefreshTokenApi extends ApiRequest implements IRequestType {
    @Override
    public String getApi() {
        return "core/v1/auth/token/refresh";
    }

    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }
}
