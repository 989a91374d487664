/*
 * Builds the answer to a join application: map_id fills the path, while user_id, is_agree and
 * map_join_apply_id go out as form parameters.
 */
package com.elveria.sheshu.http.request.message;

import app.core.common.http.request.ApiRequest;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * Agrees to or refuses a request to join a map (is_agree). The map id goes into the path.
 */
public class MapJsonUserApi extends ApiRequest implements IRequestType {
    @HttpIgnore
    private String map_id;

    private String user_id;

    private boolean is_agree;

    /**
     * Only the chained setter sets this; if it is never called, the field keeps the int default of
     * 0.
     */
    private int map_join_apply_id;

    public MapJsonUserApi(String map_id, String user_id, boolean is_agree) {
        this.map_id = map_id;
        this.user_id = user_id;
        this.is_agree = is_agree;
    }

    @Override
    public String getApi() {
        return "core/v1/maps/" + map_id + "/join_applications";
    }

    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }

    public int getMap_join_apply_id() {
        return map_join_apply_id;
    }

    /**
     * Returns this, so the call can be chained after the constructor.
     */
    public MapJsonUserApi setMap_join_apply_id(int map_join_apply_id) {
        this.map_join_apply_id = map_join_apply_id;
        return this;
    }
}
