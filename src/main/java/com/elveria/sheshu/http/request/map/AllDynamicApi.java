package com.elveria.sheshu.http.request.map;

import app.core.common.http.request.ApiRequest;
import com.hjq.http.annotation.HttpIgnore;

/**
 * All the places of a user's footprint, for the map view. The user id goes into the path.
 */
public class AllDynamicApi extends ApiRequest {
    @HttpIgnore
    private String user_id;

    public AllDynamicApi(String user_id) {
        this.user_id = user_id;
    }

    @Override
    public String getApi() {
        return "core/v1/users/" + user_id + "/footprints";
    }
}
