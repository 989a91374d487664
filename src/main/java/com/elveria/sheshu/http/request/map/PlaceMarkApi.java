package com.elveria.sheshu.http.request.map;

import app.core.common.http.request.ApiRequest;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * Marks a place in one of the signed-in user's maps. The place id goes into the path.
 */
public class PlaceMarkApi extends ApiRequest implements IRequestType {
    @HttpIgnore
    private String place_id;

    private String map_id;

    public PlaceMarkApi(String place_id) {
        this.place_id = place_id;
    }

    @Override
    public String getApi() {
        return "core/v1/places/" + place_id + "/marks";
    }

    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }

    public String getMap_id() {
        return map_id;
    }

    public PlaceMarkApi setMap_id(String map_id) {
        this.map_id = map_id;
        return this;
    }
}
