package com.elveria.sheshu.http.request.map;

import app.core.common.http.request.ApiRequest;
import com.hjq.http.annotation.HttpIgnore;

/**
 * Moves a map to the top of the signed-in user's map list. The map id goes into the path.
 */
public class MapOffsetApi extends ApiRequest {
    @HttpIgnore
    private String map_id;

    public MapOffsetApi(String map_id) {
        this.map_id = map_id;
    }

    @Override
    public String getApi() {
        return "core/v1/maps/" + map_id + "/top";
    }
}
