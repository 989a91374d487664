/*
 * Request object for recommended articles: city_id is set at construction and can be changed
 * through the chained setter. It is the one form field sent to recommend/v1/recommend_articles,
 * under the recommend prefix rather than core.
 */
package com.elveria.sheshu.http.request.homepage;

import app.core.common.http.request.ApiRequest;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * One page of the articles recommended for a city.
 */
public class RecommendArticlesApi extends ApiRequest implements IRequestType {
    /**
     * A primitive int, so unlike the Integer city_id in NewArticlesListApi it has no null (unset)
     * value.
     */
    private int city_id;

    public RecommendArticlesApi(int city_id) {
        this.city_id = city_id;
    }

    @Override
    public String getApi() {
        return "recommend/v1/recommend_articles";
    }

    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }

    public int getCity_id() {
        return city_id;
    }

    public RecommendArticlesApi setCity_id(int city_id) {
        this.city_id = city_id;
        return this;
    }
}
