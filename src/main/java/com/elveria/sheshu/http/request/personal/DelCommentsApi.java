/*
 * Builds the delete path from an article id and a comment id, so the request itself carries no
 * fields.
 */
package com.elveria.sheshu.http.request.personal;

import app.core.common.http.request.ApiRequest;
import com.hjq.http.annotation.HttpIgnore;

/**
 * Deletes a comment of an article. Both ids go into the path.
 */
public class DelCommentsApi extends ApiRequest {
    @HttpIgnore
    private String path_article_id;

    @HttpIgnore
    private String path_comment_id;

    @Override
    public String getApi() {
        return "core/v1/articles/" + path_article_id + "/comments/" + path_comment_id;
    }

    /**
     * Sets both ids at once; an unset id would be concatenated into the path as "null".
     */
    public DelCommentsApi setPath_article_id(String path_article_id, String path_comment_id) {
        this.path_article_id = path_article_id;
        this.path_comment_id = path_comment_id;
        return this;
    }
}
