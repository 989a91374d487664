/*
 * Carries the three string ids a game page sends when asking to sign in at a game place: the game,
 * the place and the clue, each set and read unchanged with no check that any is present.
 */
package com.elveria.sheshu.http.module.webview;

import java.io.Serializable;

/**
 * A game page's request to sign (check in) at a game place.
 */
public class ArgSignVO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String game_id;
    private String place_id;
    private String clue_id;

    public String getGame_id() {
        return game_id;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public String getPlace_id() {
        return place_id;
    }

    public void setPlace_id(String place_id) {
        this.place_id = place_id;
    }

    public String getClue_id() {
        return clue_id;
    }

    public void setClue_id(String clue_id) {
        this.clue_id = clue_id;
    }
}
