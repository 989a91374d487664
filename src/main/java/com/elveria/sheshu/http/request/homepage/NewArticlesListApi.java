package com.elveria.sheshu.http.request.homepage;

import app.core.common.http.request.ApiRequest;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * One page of the latest articles, for a city once one is set.
 */
public class NewArticlesListApi extends ApiRequest implements IRequestType {
    private Integer city_id;

    @Override
    public String getApi() {
        return "core/v1/articles/latest";
    }

    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }

    public NewArticlesListApi setCity_id(Integer city_id) {
        this.city_id = city_id;
        return this;
    }
}
