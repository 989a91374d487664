package com.elveria.sheshu.http.request.personal;

import app.core.common.http.request.ApiRequest;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * One page of the users a user follows. The user id goes into the path.
 */
public class FollowListApi extends ApiRequest implements IRequestType {
    @HttpIgnore
    private String path_user_id;

    @Override
    public String getApi() {
        return "core/v1/users/" + path_user_id + "/followings";
    }

    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }

    public FollowListApi setPath_user_id(String path_user_id) {
        this.path_user_id = path_user_id;
        return this;
    }
}
