package com.elveria.sheshu.http.request.topic;

import app.core.common.http.request.ApiRequest;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * One page of the tags a user follows, in the given order. The user id goes into the path.
 */
public class FollowedTagsApis extends ApiRequest implements IRequestType {
    @HttpIgnore
    private String user_id;

    private String order_by;

    public FollowedTagsApis(String user_id) {
        this.user_id = user_id;
    }

    @Override
    public String getApi() {
        return "core/v1/users/" + user_id + "/followed_tags";
    }

    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }

    public FollowedTagsApis setOrder_by(String order_by) {
        this.order_by = order_by;
        return this;
    }
}
