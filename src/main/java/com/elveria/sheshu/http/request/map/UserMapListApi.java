package com.elveria.sheshu.http.request.map;

import app.core.common.http.request.ApiRequest;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * One page of another user's public groups, for their page. The user id goes into the path.
 */
public class UserMapListApi extends ApiRequest implements IRequestType {
    @HttpIgnore
    private String user_id;

    public UserMapListApi(String user_id) {
        this.user_id = user_id;
    }

    @Override
    public String getApi() {
        return "core/v1/users/" + user_id + "/maps";
    }

    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }
}
