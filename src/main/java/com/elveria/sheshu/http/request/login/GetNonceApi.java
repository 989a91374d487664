package com.elveria.sheshu.http.request.login;

import app.core.common.http.request.ApiRequest;
import com.hjq.http.annotation.HttpIgnore;

/**
 * Fetches a one-time nonce that the next login step must present (the SMS code request or the
 * WeChat login). The login type and the third-party authorization data are only carried along so
 * that the answer can be routed; neither is sent. It has no body type of its own because getType()
 * returns the login type here; the server's default (form) applies.
 */
public class GetNonceApi extends ApiRequest {
    /** Login flow the nonce is for (the caller's own constants); not sent. */
    @HttpIgnore
    private int type;

    /** Third-party authorization result waiting for the nonce; not sent. */
    @HttpIgnore
    private Object loginData;

    @Override
    public String getApi() {
        return "core/v1/auth/nonce";
    }

    public int getType() {
        return type;
    }

    public GetNonceApi setType(int type) {
        this.type = type;
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T> T getLoginData() {
        return (T) loginData;
    }

    public GetNonceApi setLoginData(Object loginData) {
        this.loginData = loginData;
        return this;
    }
}
