package com.elveria.sheshu.http.response.homepage;

import com.elveria.sheshu.http.model.HttpData;
import com.elveria.sheshu.http.module.ArticleVO;
import java.util.List;

/**
 * A page of one topic's articles.
 */
public class TagArticlesListResponse extends HttpData<List<ArticleVO>> {
}
