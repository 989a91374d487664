package com.elveria.sheshu.http.request.map;

import app.core.common.http.request.ApiRequest;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * Adds a place (an place info object) to a map. The map id goes into the path.
 */
public class MapAddAddressApi extends ApiRequest implements IRequestType {
    @HttpIgnore
    private String map_id;

    private Object place_info;

    public MapAddAddressApi(String map_id, Object place_info) {
        this.map_id = map_id;
        this.place_info = place_info;
    }

    @Override
    public String getApi() {
        return "core/v1/maps/" + map_id + "/places";
    }

    @Override
    public BodyType getType() {
        return BodyType.JSON;
    }
}
