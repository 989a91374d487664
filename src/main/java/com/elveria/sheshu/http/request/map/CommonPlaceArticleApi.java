package com.elveria.sheshu.http.request.map;

import app.core.common.http.request.ApiRequest;
import com.hjq.http.annotation.HttpIgnore;

/**
 * The maps a place belongs to, each with the place info. The place id goes into the path.
 */
public class CommonPlaceArticleApi extends ApiRequest {
    @HttpIgnore
    private String place_id;

    public CommonPlaceArticleApi(String place_id) {
        this.place_id = place_id;
    }

    @Override
    public String getApi() {
        return "core/v1/places/" + place_id + "/maps";
    }
}
