package com.elveria.sheshu.http.request.map;

import app.core.common.http.request.ApiRequest;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * The map tags of a city that the home screen shows as tabs.
 */
public class MapMyTabApi extends ApiRequest implements IRequestType {
    private String city_id;

    private boolean is_home;

    public MapMyTabApi(String city_id, boolean is_home) {
        this.city_id = city_id;
        this.is_home = is_home;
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
