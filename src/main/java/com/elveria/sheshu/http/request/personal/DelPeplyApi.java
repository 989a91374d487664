package com.elveria.sheshu.http.request.personal;

import app.core.common.http.request.ApiRequest;
import com.hjq.http.annotation.HttpIgnore;

/**
 * Deletes a reply under an article comment. Both ids go into the path.
 */
public class DelPeplyApi extends ApiRequest {
    @HttpIgnore
    private String path_article_id;

    @HttpIgnore
    private String path_reply_id;

    @Override
    public String getApi() {
        return "core/v1/articles/" + path_article_id + "/replies/" + path_reply_id;
    }

    public DelPeplyApi setPath_reply_id(String path_article_id, String path_reply_id) {
        this.path_article_id = path_article_id;
        this.path_reply_id = path_reply_id;
        return this;
    }
}
