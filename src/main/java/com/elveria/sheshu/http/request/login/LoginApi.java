/*
 * Sends the phone, the password and the SMS code as form fields to core/v1/auth/login. Each is set
 * through its own chained setter, and any left unset stays null.
 */
package com.elveria.sheshu.http.request.login;

import app.core.common.http.request.ApiRequest;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * Phone login with the SMS code (captcha); password is sent as given, possibly empty.
 */
public class LoginApi extends ApiRequest implements IRequestType {
    private String phone;

    private String password;

    private String captcha;

    @Override
    public String getApi() {
        return "core/v1/auth/login";
    }

    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }

    public LoginApi setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public LoginApi setPassword(String password) {
        // Stored as given; nothing here hashes or checks the password.
        this.password = password;
        return this;
    }

    /**
     * captcha is the code sent to the phone, not a picture challenge.
     */
    public LoginApi setCaptcha(String captcha) {
        this.captcha = captcha;
        return this;
    }
}
