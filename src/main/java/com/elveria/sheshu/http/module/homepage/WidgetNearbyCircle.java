package com.elveria.sheshu.http.module.homepage;

import app.main.core.function.home.model.FeedItem;
import com.elveria.sheshu.http.response.community.vo.CommunityVO;
import java.util.List;

/**
 * A row of nearby communities. Holds the row's items once loaded.
 */
public class WidgetNearbyCircle extends FeedItem {
    private List<CommunityVO> item;

    public List<CommunityVO> getItem() {
        return item;
    }

    public void setItem(List<CommunityVO> item) {
        this.item = item;
    }
}
