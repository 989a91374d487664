/*
 * Holds one place as the group map draws it: its ids, its recommended flag, the place itself, a
 * paged list of its first articles and an optional clue block. MapClueInfoVo is itself a
 * ListInfoVO of MapDynamicVo with a count of unfound clues added, so the articles and the clues
 * share one item type.
 */
package com.elveria.sheshu.http.module.map;

import com.elveria.sheshu.http.module.ListInfoVO;
import com.elveria.sheshu.http.module.PlaceInfoVO;
import java.io.Serializable;

/**
 * One place of a group as the group map shows it: the place, whether it is recommended, its first
 * articles and, in a game, its clues.
 */
public class MapAllPlacesVO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String place_id;
    private String map_id;
    private boolean is_recommend;
    private PlaceInfoVO place_info;
    private ListInfoVO<MapDynamicVo> article_info;
    /**
     * Left null when the sender omits it. Callers must check it before reading the clue list or
     * the not-found count.
     */
    private MapClueInfoVo clue_info;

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

    public boolean isIs_recommend() {
        return is_recommend;
    }

    public void setIs_recommend(boolean is_recommend) {
        this.is_recommend = is_recommend;
    }

    public PlaceInfoVO getPlace_info() {
        return place_info;
    }

    public void setPlace_info(PlaceInfoVO place_info) {
        this.place_info = place_info;
    }

    public ListInfoVO<MapDynamicVo> getArticle_info() {
        return article_info;
    }

    public void setArticle_info(ListInfoVO<MapDynamicVo> article_info) {
        this.article_info = article_info;
    }

    public MapClueInfoVo getClue_info() {
        return clue_info;
    }

    public void setClue_info(MapClueInfoVo clue_info) {
        this.clue_info = clue_info;
    }
}
