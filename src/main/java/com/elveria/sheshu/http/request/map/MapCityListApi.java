package com.elveria.sheshu.http.request.map;

import app.core.common.http.request.ApiRequest;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * One page of the public maps of a city under one tag.
 */
public class MapCityListApi extends ApiRequest implements IRequestType {
    private Integer city_id;

    private String tag_id;

    public MapCityListApi(Integer city_id, String tag_id) {
        this.city_id = city_id;
        this.tag_id = tag_id;
    }

    @Override
    public String getApi() {
        return "core/v1/maps";
    }

    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }
}
