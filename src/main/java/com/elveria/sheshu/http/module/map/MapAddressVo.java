/*
 * Holds one entry of a group's place list: the place and its ids, its recommended flag, its newest
 * article id, and paged lists of the users and articles at the place. The flag can be read through
 * either an is-getter or a get-getter, and both return the same field. Nothing is validated, so
 * missing values read back as null or false.
 */
package com.elveria.sheshu.http.module.map;

import com.elveria.sheshu.http.module.ListInfoVO;
import com.elveria.sheshu.http.module.PlaceInfoVO;
import java.io.Serializable;

/**
 * One place of a group as the group's place list sends it: the place, whether it is recommended, the
 * users who signed in there and its first articles.
 */
public class MapAddressVo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String place_id;
    private String map_id;
    /**
     * Kept apart from article_info. It can be set even when that list is null or empty, so it must
     * be read on its own.
     */
    private String article_id;
    private boolean is_recommend;
    private PlaceInfoVO place_info;
    private ListInfoVO<PlaceUserInfoItemVo> place_user_info;
    /**
     * A ListInfoVO of MapDynamicVo, the same article type that the group and place article lists
     * use. It is null when not sent.
     */
    private ListInfoVO<MapDynamicVo> article_info;

    public String getPlace_id() {
        return place_id;
    }

    public void setPlace_id(String place_id) {
        this.place_id = place_id;
    }

    public String getMap_id() {
        return map_id;
    }

    public void setMap_id(String map_id) {
        this.map_id = map_id;
    }

    /** The newest article at the place. */
    public String getArticle_id() {
        return article_id;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public boolean isIs_recommend() {
        return is_recommend;
    }

    public void setIs_recommend(boolean is_recommend) {
        this.is_recommend = is_recommend;
    }

    /** Same as {@link #isIs_recommend()}. */
    public boolean getIs_recommend() {
        // Both getters read one field, so a change to is_recommend shows through both forms.
        return is_recommend;
    }

    public PlaceInfoVO getPlace_info() {
        return place_info;
    }

    public void setPlace_info(PlaceInfoVO place_info) {
        this.place_info = place_info;
    }

    public ListInfoVO<PlaceUserInfoItemVo> getPlace_user_info() {
        return place_user_info;
    }

    public void setPlace_user_info(ListInfoVO<PlaceUserInfoItemVo> place_user_info) {
        this.place_user_info = place_user_info;
    }

    public ListInfoVO<MapDynamicVo> getArticle_info() {
        return article_info;
    }

    public void setArticle_info(ListInfoVO<MapDynamicVo> article_info) {
        this.article_info = article_info;
    }
}
