package com.elveria.sheshu.http.request.articledetail;

import app.core.common.http.request.ApiRequest;
import com.hjq.http.annotation.HttpIgnore;

/**
 * Deletes a comment of an article. Both ids go into the path.
 */
public class DelCommentApi extends ApiRequest {
    @HttpIgnore
    private String article_id;

    @HttpIgnore
    private String comment_id;

    public DelCommentApi(String article_id, String comment_id) {
        this.article_id = article_id;
        this.comment_id = comment_id;
    }

    @Override
    public String getApi() {
        return "core/v1/articles/" + article_id + "/comments/" + comment_id;
    }
}
