/*
 * Requests the list of feedback types from a fixed path with no parameters, since the class
 * declares no fields; the body type is form.
 */
package com.elveria.sheshu.http.request;

import app.core.common.http.request.ApiRequest;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * The feedback types the user can pick from.
 */
public class FeedbackTypeApi extends ApiRequest implements IRequestType {
    @Override
    public String getApi() {
        return "core/v1/feedback/types";
    }

    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }
}
