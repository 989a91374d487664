package com.elveria.sheshu.http.request.map;

import app.core.common.http.request.ApiRequest;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * Collects a map (POST) or drops it from the collection (GET). The map id goes into the path; pos is
 * the card position the answer is for and stays on the client.
 */
public class MapCollectionApi extends ApiRequest implements IRequestType {
    @HttpIgnore
    private String map_id;

    /** Card position the answer is for; not sent. */
    @HttpIgnore
    private int pos;

    public MapCollectionApi(String map_id) {
        this.map_id = map_id;
    }

    @Override
    public String getApi() {
        return "core/v1/maps/" + map_id + "/collection";
    }

    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }

    public int getPos() {
        return pos;
    }

    public MapCollectionApi setPos(int pos) {
        this.pos = pos;
        return this;
    }
}
