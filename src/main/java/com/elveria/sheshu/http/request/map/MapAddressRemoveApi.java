package com.elveria.sheshu.http.request.map;

import app.core.common.http.request.ApiRequest;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;
import java.util.List;

/**
 * Removes places from a map. The map id goes into the path; palceId is the place the screen
 * acts on and stays on the client.
 */
public class MapAddressRemoveApi extends ApiRequest implements IRequestType {
    @HttpIgnore
    private String map_id;

    private List<String> place_ids;

    /** Place the screen acts on; not sent. */
    @HttpIgnore
    private String palceId;

    public MapAddressRemoveApi(String map_id, List<String> place_ids) {
        this.map_id = map_id;
        this.place_ids = place_ids;
    }

    @Override
    public String getApi() {
        return "core/v1/maps/" + map_id + "/removed_places";
    }

    @Override
    public BodyType getType() {
        return BodyType.JSON;
    }

    public String getPath_map_id() {
        return map_id;
    }

    public String getPalceId() {
        return palceId;
    }

    public MapAddressRemoveApi setPalceId(String palceId) {
        this.palceId = palceId;
        return this;
    }
}
