package com.elveria.sheshu.http.module.homepage;

import app.main.core.function.home.model.FeedItem;
import java.util.List;

/**
 * The row of users being looked at. Holds the row's items once loaded.
 */
public class WidgetSeeing extends FeedItem {
    private List<SeeingVO> item;

    public List<SeeingVO> getItem() {
        return item;
    }

    public void setItem(List<SeeingVO> item) {
        this.item = item;
    }
}
