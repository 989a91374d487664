package com.elveria.sheshu.http.request.map;

import app.core.common.http.request.ApiRequest;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * One page of the signed-in user's maps, each telling whether the place (if any) is marked in it.
 */
public class MapMarkListApi extends ApiRequest implements IRequestType {
    private String place_id;

    @Override
    public String getApi() {
        return "core/v1/markable_maps";
    }

    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }

    public String getPlace_id() {
        return place_id;
    }

    public MapMarkListApi setPlace_id(String place_id) {
        this.place_id = place_id;
        return this;
    }
}
