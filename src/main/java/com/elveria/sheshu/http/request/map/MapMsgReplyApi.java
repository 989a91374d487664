package com.elveria.sheshu.http.request.map;

import app.core.common.http.request.ApiRequest;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * One page of the replies to a message on the board of a map. Both ids go into the path.
 */
public class MapMsgReplyApi extends ApiRequest implements IRequestType {
    @HttpIgnore
    private String map_id;

    @HttpIgnore
    private String comment_id;

    public MapMsgReplyApi(String map_id, String comment_id) {
        this.map_id = map_id;
        this.comment_id = comment_id;
    }

    @Override
    public String getApi() {
        return "core/v1/maps/" + map_id + "/messages/" + comment_id + "/replies";
    }

    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }
}
