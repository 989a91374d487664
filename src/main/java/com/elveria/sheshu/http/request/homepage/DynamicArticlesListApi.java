package com.elveria.sheshu.http.request.homepage;

import app.core.common.http.request.ApiRequest;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * One page of the articles of the users the signed-in user follows, of one dynamic type.
 */
public class DynamicArticlesListApi extends ApiRequest implements IRequestType {
    private String dynamic_type;

    /** Dynamic types; sent by name. */
    public enum DynamicArticleType {
        unknown;
    }

    @Override
    public String getApi() {
        return "core/v1/articles/dynamics";
    }

    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }

    public DynamicArticlesListApi setDynamic_type(String dynamic_type) {
        this.dynamic_type = dynamic_type;
        return this;
    }
}
