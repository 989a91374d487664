package com.elveria.sheshu.http.request.login;

import app.core.common.http.request.ApiRequest;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * Asks for an SMS login code for a phone number, using a nonce from GetNonceApi.
 */
public class GetCodeApi extends ApiRequest implements IRequestType {
    private String phone;

    private String nonce_key;

    @Override
    public String getApi() {
        return "core/v1/auth/sms_codes";
    }

    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }

    public GetCodeApi setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public GetCodeApi setNonce_key(String nonce_key) {
        this.nonce_key = nonce_key;
        return this;
    }
}
