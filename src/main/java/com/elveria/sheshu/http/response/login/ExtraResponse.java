package com.elveria.sheshu.http.response.login;

import java.io.Serializable;

/**
 * The signed-in user's extras: how many times they have signed in (1 = first time).
 */
public class ExtraResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    private int login_count;

    public int getLogin_count() {
        return login_count;
    }

    public void setLogin_count(int login_count) {
        this.login_count = login_count;
    }
}
