package com.elveria.sheshu.http.request.map;

import app.core.common.http.request.ApiRequest;
import com.hjq.http.annotation.HttpIgnore;

/**
 * Takes an article out of a map (DELETE), or links it to one (POST). Both ids go into the path.
 */
public class MapDynamicOperApi extends ApiRequest {
    @HttpIgnore
    private String map_id;

    @HttpIgnore
    private String article_id;

    public MapDynamicOperApi(String map_id, String article_id) {
        this.map_id = map_id;
        this.article_id = article_id;
    }

    @Override
    public String getApi() {
        return "core/v1/maps/" + map_id + "/articles/" + article_id;
    }
}
