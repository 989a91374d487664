package com.elveria.sheshu.http.request;

import app.core.common.http.request.ApiRequest;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * Fetches a user's counters (articles, likes, fans ...). The user id goes into the path.
 */
public class UserReleaseApi extends ApiRequest implements IRequestType {
    @HttpIgnore
    private String user_id;

    public UserReleaseApi(String user_id) {
        this.user_id = user_id;
    }

    @Override
    public String getApi() {
        return "core/v1/users/" + user_id + "/statistics";
    }

    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }
}
