package com.elveria.sheshu.http.request.map;

import app.core.common.http.request.ApiRequest;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * One page of the articles posted in a map. The map id goes into the path.
 */
public class MapDynamicApi extends ApiRequest implements IRequestType {
    @HttpIgnore
    private String map_id;

    public MapDynamicApi(String map_id) {
        this.map_id = map_id;
    }

    @Override
    public String getApi() {
        return "core/v1/maps/" + map_id + "/articles";
    }

    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }
}
