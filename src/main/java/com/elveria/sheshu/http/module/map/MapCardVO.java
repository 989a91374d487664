package com.elveria.sheshu.http.module.map;

import java.io.Serializable;

/**
 * What opens a group card (map card): the group, optionally one of its places, and the counts shown
 * before the group is loaded. Travels between screens as JSON (key "mapcard_vo").
 */
public class MapCardVO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String map_id;
    private String title;
    private int cardNum;
    private int placeCount;
    private String place_id;
    private String place_name;
    private String invite_id;
    private boolean join;

    public String getMap_id() {
        return map_id;
    }

    public void setMap_id(String map_id) {
        this.map_id = map_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** Number of articles in the group. */
    public int getCardNum() {
        return cardNum;
    }

    public void setCardNum(int cardNum) {
        this.cardNum = cardNum;
    }

    public int getPlaceCount() {
        return placeCount;
    }

    public void setPlaceCount(int placeCount) {
        this.placeCount = placeCount;
    }

    public String getPlace_id() {
        return place_id;
    }

    public void setPlace_id(String place_id) {
        this.place_id = place_id;
    }

    public String getPlace_name() {
        return place_name;
    }

    public void setPlace_name(String place_name) {
        this.place_name = place_name;
    }

    /** Set when the card was opened from an invitation. */
    public String getInvite_id() {
        return invite_id;
    }

    public void setInvite_id(String invite_id) {
        this.invite_id = invite_id;
    }

    /** Open the card ready to join the group. */
    public boolean isJoin() {
        return join;
    }

    public void setJoin(boolean join) {
        this.join = join;
    }

    /** Same as {@link #isJoin()}. */
    public boolean getJoin() {
        return join;
    }
}
