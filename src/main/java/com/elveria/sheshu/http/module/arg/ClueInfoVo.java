/*
 * Pairs one clue's data with the user who posted it and a review-state string; it holds the three
 * parts by reference and adds no logic.
 */
package com.elveria.sheshu.http.module.arg;

import com.elveria.sheshu.http.module.UserInfoVO;
import java.io.Serializable;

/**
 * One clue with the player who posted it and its review state.
 */
public class ClueInfoVo implements Serializable {
    private static final long serialVersionUID = 1L;

    private ClueInfoDataVo clue_info;
    private UserInfoVO user_info;
    /**
     * A plain string; no fixed set of values is checked here.
     */
    private String state;

    public ClueInfoDataVo getClue_info() {
        return clue_info;
    }

    public void setClue_info(ClueInfoDataVo clue_info) {
        this.clue_info = clue_info;
    }

    public UserInfoVO getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfoVO user_info) {
        this.user_info = user_info;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
