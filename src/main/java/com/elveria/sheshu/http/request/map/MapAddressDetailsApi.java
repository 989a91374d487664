/*
 * Requests one place of a map; both ids are @HttpIgnore, so they travel only in the path and the
 * request sends no parameters.
 */
package com.elveria.sheshu.http.request.map;

import app.core.common.http.request.ApiRequest;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * One place of a map with its details. Both ids go into the path.
 */
public class MapAddressDetailsApi extends ApiRequest implements IRequestType {
    @HttpIgnore
    private String place_id;

    @HttpIgnore
    private String map_id;

    /**
     * Argument order is place_id then map_id, the reverse of their order in the path.
     */
    public MapAddressDetailsApi(String place_id, String map_id) {
        this.place_id = place_id;
        this.map_id = map_id;
    }

    @Override
    public String getApi() {
        return "core/v1/maps/" + map_id + "/places/" + place_id;
    }

    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }
}
