/*
 * Holds one game player: their user info, a role number and a state string, plus the transient
 * _Click flag that the member picker sets through set_Click and reads through is_Click or
 * get_Click.
 */
package com.elveria.sheshu.http.module.arg;

import com.elveria.sheshu.http.module.UserInfoVO;
import java.io.Serializable;

/**
 * A player of a game. _Click marks the player picked in the member picker (never sent).
 */
public class PlayerListVo implements Serializable {
    private static final long serialVersionUID = 1L;

    private UserInfoVO user_info;
    private int role;
    private String state;
    /**
     * transient, so a serialized copy reads back false; both getters return this same field.
     */
    private transient boolean _Click;

    public UserInfoVO getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfoVO user_info) {
        this.user_info = user_info;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public boolean is_Click() {
        return _Click;
    }

    public void set_Click(boolean _Click) {
        this._Click = _Click;
    }

    /** Same as {@link #is_Click()}. */
    public boolean get_Click() {
        return _Click;
    }
}
