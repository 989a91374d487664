package com.elveria.sheshu.http.request.articledetail;

import app.core.common.http.request.ApiRequest;
import com.hjq.http.annotation.HttpIgnore;

/**
 * Deletes a reply under an article comment. Both ids go into the path.
 */
public class DelCommentReplyApi extends ApiRequest {
    @HttpIgnore
    private String article_id;

    @HttpIgnore
    private String reply_id;

    public DelCommentReplyApi(String article_id, String reply_id) {
        this.article_id = article_id;
        this.reply_id = reply_id;
    }

    @Override
    public String getApi() {
        return "core/v1/articles/" + article_id + "/replies/" + reply_id;
    }
}
