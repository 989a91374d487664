package com.elveria.sheshu.http.request.login;

import app.core.common.http.request.ApiRequest;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * Fetches a user's extra data, asked for once after the first login. The user id goes into the path.
 */
public class ExtraApi extends ApiRequest implements IRequestType {
    @HttpIgnore
    private String user_id;

    @Override
    public String getApi() {
        return "core/v1/users/" + user_id + "/extra";
    }

    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }

    public ExtraApi setUserId(String user_id) {
        this.user_id = user_id;
        return this;
    }
}
