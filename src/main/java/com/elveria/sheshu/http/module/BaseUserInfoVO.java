package com.elveria.sheshu.http.module;

import java.io.Serializable;

/**
 * One row of a user list (follows, fans, blocked users, recent visitors): the user, and when the
 * relation started.
 */
public class BaseUserInfoVO implements Serializable {
    private static final long serialVersionUID = 1L;

    private UserInfoVO user_info;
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
