/*
 * Adds a comment to an article: the article id fills the path and only the comment text goes out
 * as a request parameter.
 */
package com.elveria.sheshu.http.request.articledetail;

import app.core.common.http.request.ApiRequest;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * Comments on an article. The article id goes into the path.
 */
public class ArticleCommentsApi extends ApiRequest implements IRequestType {
    @HttpIgnore
    private String article_id;

    private String content;

    public ArticleCommentsApi(String article_id, String content) {
        this.article_id = article_id;
        this.content = content;
    }

    @Override
    public String getApi() {
        // The same path as ArticleCommentsListApi, which sends is_hot instead of content.
        return "core/v1/articles/" + article_id + "/comments";
    }

    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }
}
