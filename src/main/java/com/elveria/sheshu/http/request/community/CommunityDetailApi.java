/*
 * Requests one community by id; with no constructor taking it, the id comes only from the chaining
 * setter and must be set before getApi builds the path.
 */
package com.elveria.sheshu.http.request.community;

import app.core.common.http.request.ApiRequest;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * One community. The community id goes into the path.
 */
public class CommunityDetailApi extends ApiRequest implements IRequestType {
    @HttpIgnore
    private String id;

    @Override
    public String getApi() {
        // An id never set is joined as the text null.
        return "core/v1/communities/" + id;
    }

    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }

    public CommunityDetailApi setId(String id) {
        this.id = id;
        return this;
    }
}
