package com.elveria.sheshu.http.response.login;

import java.io.Serializable;

/**
 * The user signed in with an SMS code.
 */
public class LoginBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String user_id;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
