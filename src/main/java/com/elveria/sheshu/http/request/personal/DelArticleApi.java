package com.elveria.sheshu.http.request.personal;

import app.core.common.http.request.ApiRequest;
import com.hjq.http.annotation.HttpIgnore;

/**
 * Deletes one of the signed-in user's articles. The article id goes into the path.
 */
public class DelArticleApi extends ApiRequest {
    @HttpIgnore
    private String path_article_id;

    @Override
    public String getApi() {
        return "core/v1/articles/" + path_article_id;
    }

    public DelArticleApi setPath_article_id(String path_article_id) {
        this.path_article_id = path_article_id;
        return this;
    }
}
