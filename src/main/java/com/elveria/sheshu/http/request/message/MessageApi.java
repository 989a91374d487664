/*
 * Declares no fields of its own, so the request carries only its path; getType picks the same form
 * body type as the other requests here.
 */
package com.elveria.sheshu.http.request.message;

import app.core.common.http.request.ApiRequest;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * The signed-in user's unread message count.
 */
public class MessageApi extends ApiRequest implements IRequestType {
    @Override
    public String getApi() {
        return "core/v1/messages/unread";
    }

    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }
}
