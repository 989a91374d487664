package com.elveria.sheshu.http.module.homepage;

import java.io.Serializable;

/**
 * A user that is being looked at a lot (the "seeing" row of the home feed): who, and how many views.
 */
public class SeeingVO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String user_id;
    private String name;
    private String img_url;
    private int view_count;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public int getView_count() {
        return view_count;
    }

    public void setView_count(int view_count) {
        this.view_count = view_count;
    }
}
