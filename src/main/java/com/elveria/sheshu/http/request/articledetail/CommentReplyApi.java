/*
 * Requests the replies to one comment; both ids are HttpIgnore fields that only build the path, so
 * no parameters go out from this class.
 */
package com.elveria.sheshu.http.request.articledetail;

import app.core.common.http.request.ApiRequest;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * One page of the replies to a comment. Both ids go into the path.
 */
public class CommentReplyApi extends ApiRequest implements IRequestType {
    @HttpIgnore
    private String article_id;

    @HttpIgnore
    private String comment_id;

    public CommentReplyApi(String article_id, String comment_id) {
        this.article_id = article_id;
        this.comment_id = comment_id;
    }

    @Override
    public String getApi() {
        // Matches ArticleCommentReplyApi's path; that class adds the reply content as a parameter,
        // this one sends none.
        return "core/v1/articles/" + article_id + "/comments/" + comment_id + "/replies";
    }

    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }
}
