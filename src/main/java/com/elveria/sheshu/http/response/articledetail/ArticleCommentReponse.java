package com.elveria.sheshu.http.response.articledetail;

import com.elveria.sheshu.http.model.HttpData;

/**
 * Reply to posting a comment on an article. The reply carries no data the app reads; only its code and message count.
 */
public class ArticleCommentReponse extends HttpData<Object> {
}
