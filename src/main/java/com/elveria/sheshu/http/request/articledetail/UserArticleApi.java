package com.elveria.sheshu.http.request.articledetail;

import app.core.common.http.request.ApiRequest;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * One article: fetched (PUT) or deleted (DELETE). The article id goes into the path.
 */
public class UserArticleApi extends ApiRequest implements IRequestType {
    @HttpIgnore
    private String article_id;

    public UserArticleApi(String article_id) {
        this.article_id = article_id;
    }

    @Override
    public String getApi() {
        return "core/v1/articles/" + article_id;
    }

    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }
}
