package com.elveria.sheshu.http.request.topic;

import app.core.common.http.request.ApiRequest;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * Follows a tag for a user, or unfollows it when already followed. Both ids go into the path.
 */
public class FollowedTopicApi extends ApiRequest implements IRequestType {
    @HttpIgnore
    private String user_id;

    @HttpIgnore
    private String tag_id;

    public FollowedTopicApi(String user_id, String tag_id) {
        this.user_id = user_id;
        this.tag_id = tag_id;
    }

    @Override
    public String getApi() {
        return "core/v1/users/" + user_id + "/followed_tags/" + tag_id;
    }

    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }
}
