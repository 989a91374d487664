/*
 * Describes the recommended-topics request: it targets recommend/v1/recommend_topics with a form
 * body and carries a city id, set through a setter that returns this so calls can chain.
 */
package com.elveria.sheshu.http.request.topic;

import app.core.common.http.request.ApiRequest;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class RecommendTopicsApi extends ApiRequest implements IRequestType {
    /**
     * Stays 0 until setCity_id is called.
     */
    private int city_id;

    public int getCity_id() {
        return city_id;
    }

    public RecommendTopicsApi setCity_id(int city_id) {
        this.city_id = city_id;
        return this;
    }

    @Override
    public String getApi() {
        return "recommend/v1/recommend_topics";
    }

    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }
}
