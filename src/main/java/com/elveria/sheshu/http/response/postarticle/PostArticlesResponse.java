package com.elveria.sheshu.http.response.postarticle;

import com.elveria.sheshu.http.model.HttpData;
import com.elveria.sheshu.http.module.ArticleNewVO;

/**
 * The article just posted.
 */
public class PostArticlesResponse extends HttpData<ArticleNewVO> {
}
