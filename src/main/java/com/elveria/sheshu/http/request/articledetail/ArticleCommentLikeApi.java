package com.elveria.sheshu.http.request.articledetail;

import app.core.common.http.request.ApiRequest;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * Likes a comment (POST) or takes the like back (DELETE). Both ids go into the path.
 */
public class ArticleCommentLikeApi extends ApiRequest implements IRequestType {
    @HttpIgnore
    private String article_id;

    @HttpIgnore
    private String comment_id;

    public ArticleCommentLikeApi(String article_id, String comment_id) {
        this.article_id = article_id;
        this.comment_id = comment_id;
    }

    @Override
    public String getApi() {
        return "core/v1/articles/" + article_id + "/comments/" + comment_id + "/like";
    }

    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }
}
