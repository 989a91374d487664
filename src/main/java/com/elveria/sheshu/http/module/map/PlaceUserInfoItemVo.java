/*
 * Pairs a user's info with the time of the sign-in as text, through a getter and setter for each;
 * nothing is parsed or checked here.
 */
package com.elveria.sheshu.http.module.map;

import com.elveria.sheshu.http.module.UserInfoVO;
import java.io.Serializable;

/**
 * A user who signed in (打卡) at a place.
 */
public class PlaceUserInfoItemVo implements Serializable {
    private static final long serialVersionUID = 1L;

    private UserInfoVO user_info;
    /**
     * Kept as the server's string; no date parsing happens here.
     */
    private String created_at;

    public UserInfoVO getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfoVO user_info) {
        this.user_info = user_info;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }
}
