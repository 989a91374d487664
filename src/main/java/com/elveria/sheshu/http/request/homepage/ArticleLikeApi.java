package com.elveria.sheshu.http.request.homepage;

import app.core.common.http.request.ApiRequest;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * Likes an article (POST) or takes the like back (DELETE). The article id goes into the path.
 */
public class ArticleLikeApi extends ApiRequest implements IRequestType {
    @HttpIgnore
    private String article_id;

    @Override
    public String getApi() {
        return "core/v1/articles/" + article_id + "/like";
    }

    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }

    public ArticleLikeApi setArticleId(String article_id) {
        this.article_id = article_id;
        return this;
    }
}
