/*
 * Holds one group member as plain fields: the member's user info, their join state and when the
 * record was created, each behind a getter and setter.
 */
package com.elveria.sheshu.http.module.map;

import com.elveria.sheshu.http.module.UserInfoVO;
import java.io.Serializable;

/**
 * One member of a group.
 */
public class MemberInfoItemVo implements Serializable {
    private static final long serialVersionUID = 1L;

    private UserInfoVO user_info;
    /**
     * A String, not the Joinstate enum, so a value with no matching constant still parses.
     */
    private String join_state;
    private String created_at;

    public UserInfoVO getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfoVO user_info) {
        this.user_info = user_info;
    }

    public String getJoin_state() {
        return join_state;
    }

    public void setJoin_state(String join_state) {
        this.join_state = join_state;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }
}
