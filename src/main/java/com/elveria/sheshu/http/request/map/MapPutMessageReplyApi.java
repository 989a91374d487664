/*
 * Builds the request that posts a reply: map_id and comment_id fill the path only, and content,
 * the one field without @HttpIgnore, goes out as a form parameter.
 */
package com.elveria.sheshu.http.request.map;

import app.core.common.http.request.ApiRequest;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * Replies to a message on the board of a map. Both ids go into the path.
 */
public class MapPutMessageReplyApi extends ApiRequest implements IRequestType {
    @HttpIgnore
    private String map_id;

    @HttpIgnore
    private String comment_id;

    private String content;

    public MapPutMessageReplyApi(String map_id, String comment_id, String content) {
        this.map_id = map_id;
        this.comment_id = comment_id;
        this.content = content;
    }

    @Override
    public String getApi() {
        // MapPutMessageReplyApi uses the same path as the reply listing in MapMsgReplyApi, and
        // also sends content with it.
        return "core/v1/maps/" + map_id + "/messages/" + comment_id + "/replies";
    }

    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }
}
