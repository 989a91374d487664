package com.elveria.sheshu.http.request.homepage;

import app.core.common.http.request.ApiRequest;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * One page of the tags of a community. The community id goes into the path.
 */
public class TagsRelevantApi extends ApiRequest implements IRequestType {
    @HttpIgnore
    private String community_id;

    @Override
    public String getApi() {
        return "core/v1/communities/" + community_id + "/tags";
    }

    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }

    public TagsRelevantApi setCommunityId(String community_id) {
        this.community_id = community_id;
        return this;
    }
}
