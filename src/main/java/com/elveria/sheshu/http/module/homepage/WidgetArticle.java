package com.elveria.sheshu.http.module.homepage;

import app.main.core.function.home.model.FeedItem;
import com.elveria.sheshu.http.module.ArticleVO;
import java.util.List;

/**
 * A home feed row of articles. Holds the row's items once loaded.
 */
public class WidgetArticle extends FeedItem {
    private List<ArticleVO> item;

    public List<ArticleVO> getItem() {
        return item;
    }

    public void setItem(List<ArticleVO> item) {
        this.item = item;
    }
}
