package com.elveria.sheshu.http.request.community;

import app.core.common.http.request.ApiRequest;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * One page of the members of a community; the community id is sent as user_id.
 */
public class CommunityUserListApi extends ApiRequest implements IRequestType {
    private String user_id;

    @Override
    public String getApi() {
        return "core/v1/community_users";
    }

    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }

    public CommunityUserListApi setUserId(String user_id) {
        this.user_id = user_id;
        return this;
    }
}
