/*
 * Sends city_id and keyword as form fields to a fixed topics path; both are nullable, set through
 * chained setters and readable through getters.
 */
package com.elveria.sheshu.http.request.topic;

import app.core.common.http.request.ApiRequest;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * One page of topics, for a city and a keyword where they are set.
 */
public class TopicsApi extends ApiRequest implements IRequestType {
    /**
     * Integer so a city can be left unset rather than sent as 0.
     */
    private Integer city_id;

    private String keyword;

    @Override
    public String getApi() {
        return "core/v1/topics";
    }

    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }

    public Integer getCity_id() {
        return city_id;
    }

    public TopicsApi setCity_id(Integer city_id) {
        this.city_id = city_id;
        return this;
    }

    public String getKeyword() {
        return keyword;
    }

    public TopicsApi setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }
}
