package com.elveria.sheshu.http.module.arg;

/**
 * A clue in the list of a game's clues, with whether the current player has found it.
 */
public class ClueListVo extends ClueInfoDataVo {
    private boolean is_found;
    private String state;

    public boolean isIs_found() {
        return is_found;
    }

    public void setIs_found(boolean is_found) {
        this.is_found = is_found;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
