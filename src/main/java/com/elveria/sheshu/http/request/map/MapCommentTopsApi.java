package com.elveria.sheshu.http.request.map;

import app.core.common.http.request.ApiRequest;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * The pinned messages of the board of a map. The map id goes into the path.
 */
public class MapCommentTopsApi extends ApiRequest implements IRequestType {
    @HttpIgnore
    private String map_id;

    public MapCommentTopsApi(String map_id) {
        this.map_id = map_id;
    }

    @Override
    public String getApi() {
        return "core/v1/maps/" + map_id + "/top_messages";
    }

    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }
}
