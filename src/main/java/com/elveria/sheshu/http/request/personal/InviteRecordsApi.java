/*
 * Points at a fixed path for the signed-in user ("me"), so no id is needed; it holds no fields and
 * is sent as a form.
 */
package com.elveria.sheshu.http.request.personal;

import app.core.common.http.request.ApiRequest;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * One page of the signed-in user's invitation records.
 */
public class InviteRecordsApi extends ApiRequest implements IRequestType {
    @Override
    public String getApi() {
        return "core/v1/users/me/invite_records";
    }

    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }
}
