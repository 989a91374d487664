package com.elveria.sheshu.http.response.homepage;

import com.elveria.sheshu.http.model.HttpData;
import com.elveria.sheshu.http.module.ArticleVO;
import java.util.List;

/**
 * A page of ArticleVO articles.
 */
public class ArticlesListResponse extends HttpData<List<ArticleVO>> {
}
