package com.elveria.sheshu.http.request.articledetail;

import app.core.common.http.request.ApiRequest;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * One page of an article's comments, or its hot comments. The article id goes into the path.
 */
public class ArticleCommentsListApi extends ApiRequest implements IRequestType {
    private boolean is_hot;

    @HttpIgnore
    private String article_id;

    public ArticleCommentsListApi(boolean is_hot, String article_id) {
        this.is_hot = is_hot;
        this.article_id = article_id;
    }

    @Override
    public String getApi() {
        return "core/v1/articles/" + article_id + "/comments";
    }

    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }
}
