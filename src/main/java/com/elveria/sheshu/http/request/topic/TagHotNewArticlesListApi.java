package com.elveria.sheshu.http.request.topic;

import app.core.common.http.request.ApiRequest;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * One page of the articles of a topic, hot or new first (sort: a TopicTab index), for a city.
 * The topic id goes into the path.
 */
public class TagHotNewArticlesListApi extends ApiRequest implements IRequestType {
    @HttpIgnore
    private int topic_id;

    private String tag_name;

    private int sort;

    private int city_id;

    public TagHotNewArticlesListApi(int topic_id, String tag_name, int sort, int city_id) {
        this.topic_id = topic_id;
        this.tag_name = tag_name;
        this.sort = sort;
        this.city_id = city_id;
    }

    @Override
    public String getApi() {
        return "core/v1/topics/" + topic_id + "/articles";
    }

    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }
}
