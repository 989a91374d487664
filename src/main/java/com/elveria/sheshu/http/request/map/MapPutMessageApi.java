package com.elveria.sheshu.http.request.map;

import app.core.common.http.request.ApiRequest;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * Posts a message on the board of a map. The map id goes into the path.
 */
public class MapPutMessageApi extends ApiRequest implements IRequestType {
    @HttpIgnore
    private String map_id;

    private String content;

    public MapPutMessageApi(String map_id, String content) {
        this.map_id = map_id;
        this.content = content;
    }

    @Override
    public String getApi() {
        return "core/v1/maps/" + map_id + "/messages";
    }

    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }
}
