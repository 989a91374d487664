package com.elveria.sheshu.http.request.share;

import com.hjq.http.annotation.HttpIgnore;

/**
 * Reports a share of an article. The article id goes into the path.
 */
public class ShareArticleApi extends ShareApi {
    @HttpIgnore
    private String article_id;

    public ShareArticleApi(String article_id, int share_method) {
        super(share_method);
        this.article_id = article_id;
    }

    @Override
    public String getApi() {
        return "core/v1/articles/" + article_id + "/share";
    }
}
