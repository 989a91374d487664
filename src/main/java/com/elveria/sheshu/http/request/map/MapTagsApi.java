package com.elveria.sheshu.http.request.map;

import app.core.common.http.request.ApiRequest;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * The map tags of a city, to pick from when editing a map.
 */
public class MapTagsApi extends ApiRequest implements IRequestType {
    private int city_id;

    public MapTagsApi(int city_id) {
        this.city_id = city_id;
    }

    @Override
    public String getApi() {
        return "core/v1/map_tags";
    }

    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }
}
