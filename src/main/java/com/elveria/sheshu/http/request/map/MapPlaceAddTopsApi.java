package com.elveria.sheshu.http.request.map;

import app.core.common.http.request.ApiRequest;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * Pins an article in a map (POST) or unpins it (DELETE). Both ids go into the path.
 */
public class MapPlaceAddTopsApi extends ApiRequest implements IRequestType {
    @HttpIgnore
    private String map_id;

    @HttpIgnore
    private String article_id;

    public MapPlaceAddTopsApi(String map_id, String article_id) {
        this.map_id = map_id;
        this.article_id = article_id;
    }

    @Override
    public String getApi() {
        return "core/v1/maps/" + map_id + "/top_articles/" + article_id;
    }

    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }
}
