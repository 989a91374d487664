package com.elveria.sheshu.http.request.map;

import app.core.common.http.request.ApiRequest;
import com.hjq.http.annotation.HttpIgnore;

/**
 * Pins a message on the board of a map. Both ids go into the path.
 */
public class MapCommentTopApi extends ApiRequest {
    @HttpIgnore
    private String map_id;

    @HttpIgnore
    private String comment_id;

    public MapCommentTopApi(String map_id, String comment_id) {
        this.map_id = map_id;
        this.comment_id = comment_id;
    }

    @Override
    public String getApi() {
        return "core/v1/maps/" + map_id + "/top_messages/" + comment_id;
    }
}
