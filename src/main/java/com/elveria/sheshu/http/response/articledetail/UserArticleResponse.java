/*
 * Binds HttpData's type parameter to one ArticleVO and adds no members.
 */
package com.elveria.sheshu.http.response.articledetail;

import com.elveria.sheshu.http.model.HttpData;
import com.elveria.sheshu.http.module.ArticleVO;

public class UserArticleResponse extends HttpData<ArticleVO> {


}
