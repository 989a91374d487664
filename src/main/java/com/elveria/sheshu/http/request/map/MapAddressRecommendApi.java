package com.elveria.sheshu.http.request.map;

import app.core.common.http.request.ApiRequest;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * Recommends a place of a map (POST) or takes the recommendation back (GET). Both ids go into the path.
 */
public class MapAddressRecommendApi extends ApiRequest implements IRequestType {
    @HttpIgnore
    private String map_id;

    @HttpIgnore
    private String place_id;

    public MapAddressRecommendApi(String map_id, String place_id) {
        this.map_id = map_id;
        this.place_id = place_id;
    }

    @Override
    public String getApi() {
        return "core/v1/maps/" + map_id + "/places/" + place_id + "/recommend";
    }

    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }

    public String getPath_map_id() {
        return map_id;
    }

    public String getPath_place_id() {
        return place_id;
    }
}
