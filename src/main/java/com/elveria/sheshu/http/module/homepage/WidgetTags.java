package com.elveria.sheshu.http.module.homepage;

import app.main.core.function.home.model.FeedItem;
import java.util.List;

/**
 * A row of recommended topics. Holds the row's items once loaded.
 */
public class WidgetTags extends FeedItem {
    private List<TagsVO> item;

    public List<TagsVO> getItem() {
        return item;
    }

    public void setItem(List<TagsVO> item) {
        this.item = item;
    }
}
