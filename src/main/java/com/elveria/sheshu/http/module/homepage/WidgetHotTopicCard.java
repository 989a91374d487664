package com.elveria.sheshu.http.module.homepage;

import app.main.core.function.home.model.FeedItem;
import java.util.List;

/**
 * The hot topic cards, each topic with a few of its articles. Holds the row's items once loaded.
 */
public class WidgetHotTopicCard extends FeedItem {
    private List<TagsVO> item;

    public List<TagsVO> getItem() {
        return item;
    }

    public void setItem(List<TagsVO> item) {
        this.item = item;
    }
}
