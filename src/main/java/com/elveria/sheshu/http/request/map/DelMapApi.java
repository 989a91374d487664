package com.elveria.sheshu.http.request.map;

import app.core.common.http.request.ApiRequest;
import com.hjq.http.annotation.HttpIgnore;

/**
 * Deletes a map the signed-in user created. The map id goes into the path.
 */
public class DelMapApi extends ApiRequest {
    @HttpIgnore
    private String map_id;

    public DelMapApi(String map_id) {
        this.map_id = map_id;
    }

    @Override
    public String getApi() {
        return "core/v1/maps/" + map_id;
    }
}
