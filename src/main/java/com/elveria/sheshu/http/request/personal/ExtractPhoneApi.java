package com.elveria.sheshu.http.request.personal;

import app.core.common.http.request.ApiRequest;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * Fetches the phone number bound to the signed-in user's account.
 */
public class ExtractPhoneApi extends ApiRequest implements IRequestType {
    @Override
    public String getApi() {
        return "core/v1/account/phone";
    }

    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }
}
