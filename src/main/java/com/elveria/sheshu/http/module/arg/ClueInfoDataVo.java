/*
 * Holds the data of one clue: the ids of the clue and its game, title, text, creation time as a
 * string, a list of pictures and a place. ClueListVo extends it with the current player's
 * found-state, and ClueInfoVo wraps it with the posting user and a review state.
 */
package com.elveria.sheshu.http.module.arg;

import com.elveria.sheshu.http.module.ImginfoVO;
import com.elveria.sheshu.http.module.PlaceInfoVO;
import java.io.Serializable;
import java.util.List;

/**
 * A clue of a game: where it is (place_info), its pictures and text.
 */
public class ClueInfoDataVo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String clue_id;
    private String game_id;
    private String title;
    private String content;
    /**
     * created_at stays a string as received; no parsing or format check happens here.
     */
    private String created_at;
    /**
     * The setter stores the list itself rather than a copy, so changes made to the list returned
     * by the getter show up in this object.
     */
    private List<ImginfoVO> img_info;
    private PlaceInfoVO place_info;

    public String getClue_id() {
        return clue_id;
    }

    public void setClue_id(String clue_id) {
        this.clue_id = clue_id;
    }

    public String getGame_id() {
        return game_id;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public List<ImginfoVO> getImg_info() {
        return img_info;
    }

    public void setImg_info(List<ImginfoVO> img_info) {
        this.img_info = img_info;
    }

    public PlaceInfoVO getPlace_info() {
        return place_info;
    }

    public void setPlace_info(PlaceInfoVO place_info) {
        this.place_info = place_info;
    }
}
