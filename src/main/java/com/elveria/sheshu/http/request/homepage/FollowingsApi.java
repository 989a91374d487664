package com.elveria.sheshu.http.request.homepage;

import app.core.common.http.request.ApiRequest;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * Follows or unfollows a user; without a type the server switches the current state. The user id
 * goes into the path.
 */
public class FollowingsApi extends ApiRequest implements IRequestType {
    @HttpIgnore
    private String user_id;

    private Type type;

    public FollowingsApi(String user_id) {
        this.user_id = user_id;
    }

    /** What to do; sent by name. */
    public enum Type {
        follow,
        unfollow;
    }

    @Override
    public String getApi() {
        return "core/v1/users/" + user_id + "/follow";
    }

    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }

    public FollowingsApi setType(Type type) {
        this.type = type;
        return this;
    }
}
