/*
 * Holds one place match from a search as a plain serializable bean: the place's id, its details as
 * a PlaceInfoVO and the number of articles posted there, each read and written through a getter
 * and setter pair with no checks.
 */
package com.elveria.sheshu.http.module.search;

import com.elveria.sheshu.http.module.PlaceInfoVO;
import java.io.Serializable;

/**
 * A place found by search, with how many articles were posted there.
 */
public class SearchPlaceinfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String place_id;
    private PlaceInfoVO place_info;
    /**
     * Primitive int, so it reads 0 when never set rather than null.
     */
    private int article_count;

    public String getPlace_id() {
        return place_id;
    }

    public void setPlace_id(String place_id) {
        this.place_id = place_id;
    }

    public PlaceInfoVO getPlace_info() {
        return place_info;
    }

    public void setPlace_info(PlaceInfoVO place_info) {
        this.place_info = place_info;
    }

    public int getArticle_count() {
        return article_count;
    }

    public void setArticle_count(int article_count) {
        this.article_count = article_count;
    }
}
