/*
 * Raw HttpData subclass with no type argument and no members.
 */
package com.elveria.sheshu.http.response.articledetail;

import com.elveria.sheshu.http.model.HttpData;

public class ArticleCommentLikeReponse extends HttpData {
}
