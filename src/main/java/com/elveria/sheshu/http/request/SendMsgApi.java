package com.elveria.sheshu.http.request;

import app.core.common.http.request.ApiRequest;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * Sends an SMS verification code to the phone for the given purpose (SendMsgType name).
 */
public class SendMsgApi extends ApiRequest implements IRequestType {
    private String phone;

    private String sms_type;

    /** Purposes of a code; sent by name(). */
    public enum SendMsgType {
        delete;
    }

    @Override
    public String getApi() {
        return "core/v1/sms_codes";
    }

    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }

    public SendMsgApi setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public SendMsgApi setSms_type(String sms_type) {
        this.sms_type = sms_type;
        return this;
    }
}
