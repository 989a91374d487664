package com.elveria.sheshu.http.response.map;

import com.elveria.sheshu.http.model.HttpData;
import com.elveria.sheshu.http.module.map.MapAddressVo;
import java.util.List;

/**
 * A page of a group's places; total counts all places.
 */
public class MapAddressResponse extends HttpData<List<MapAddressVo>> {
    private int recommend_place_count;

    /** How many of the places are recommended (top level, next to total). */
    public int getRecommend_place_count() {
        return recommend_place_count;
    }

    public void setRecommend_place_count(int recommend_place_count) {
        this.recommend_place_count = recommend_place_count;
    }
}
