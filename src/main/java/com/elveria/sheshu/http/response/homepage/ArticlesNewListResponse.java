package com.elveria.sheshu.http.response.homepage;

import com.elveria.sheshu.http.model.HttpData;
import com.elveria.sheshu.http.module.ArticleNewVO;
import java.util.List;

/**
 * A page of articles (feed, topic, user).
 */
public class ArticlesNewListResponse extends HttpData<List<ArticleNewVO>> {
}
