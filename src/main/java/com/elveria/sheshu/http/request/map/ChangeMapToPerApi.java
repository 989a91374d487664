package com.elveria.sheshu.http.request.map;

import app.core.common.http.request.ApiRequest;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * Hands a map over to another member (user_id). The map id goes into the path.
 */
public class ChangeMapToPerApi extends ApiRequest implements IRequestType {
    @HttpIgnore
    private String map_id;

    private String user_id;

    public ChangeMapToPerApi(String map_id, String user_id) {
        this.map_id = map_id;
        this.user_id = user_id;
    }

    @Override
    public String getApi() {
        return "core/v1/maps/" + map_id + "/owner";
    }

    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }
}
