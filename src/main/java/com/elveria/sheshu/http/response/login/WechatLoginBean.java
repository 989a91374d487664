package com.elveria.sheshu.http.response.login;

import java.io.Serializable;

/**
 * The user signed in with WeChat, and whether a phone is bound to them.
 */
public class WechatLoginBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String user_id;
    private boolean is_bind_phone;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public boolean isIs_bind_phone() {
        return is_bind_phone;
    }

    public void setIs_bind_phone(boolean is_bind_phone) {
        this.is_bind_phone = is_bind_phone;
    }
}
