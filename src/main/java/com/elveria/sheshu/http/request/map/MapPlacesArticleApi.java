package com.elveria.sheshu.http.request.map;

import app.core.common.http.request.ApiRequest;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * One page of the articles posted at a place. The place id goes into the path.
 */
public class MapPlacesArticleApi extends ApiRequest implements IRequestType {
    @HttpIgnore
    private String place_id;

    public MapPlacesArticleApi(String place_id) {
        this.place_id = place_id;
    }

    @Override
    public String getApi() {
        return "core/v1/places/" + place_id + "/articles";
    }

    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }
}
