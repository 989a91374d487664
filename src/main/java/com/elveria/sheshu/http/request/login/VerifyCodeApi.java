package com.elveria.sheshu.http.request.login;

import app.core.common.http.request.ApiRequest;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * Checks the SMS code (captcha) sent to a phone without using it up (password recovery's first step).
 */
public class VerifyCodeApi extends ApiRequest implements IRequestType {
    private String phone;

    private String captcha;

    @Override
    public String getApi() {
        return "core/v1/auth/sms_codes/verify";
    }

    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }

    public VerifyCodeApi setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public VerifyCodeApi setCaptcha(String captcha) {
        this.captcha = captcha;
        return this;
    }
}
