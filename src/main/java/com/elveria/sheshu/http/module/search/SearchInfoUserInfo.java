/*
 * Holds a found user's id, a state string and the user's info object, each behind a getter and
 * setter with no logic between them.
 */
package com.elveria.sheshu.http.module.search;

import com.elveria.sheshu.http.module.UserInfoVO;
import java.io.Serializable;

/**
 * A user found by search.
 */
public class SearchInfoUserInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String user_id;
    /**
     * A String, not an enum, so any state value parses.
     */
    private String state;
    private UserInfoVO user_info;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public UserInfoVO getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfoVO user_info) {
        this.user_info = user_info;
    }
}
