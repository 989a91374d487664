package com.elveria.sheshu.http.module.map;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The unsent draft of the publish screen, kept as JSON in the session: title, text and the local
 * pictures.
 */
public class DynamicSavaVo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String title;
    private String introduction;
    private ArrayList<String> avatarUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    /** Local paths of the picked pictures. */
    public ArrayList<String> getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(ArrayList<String> avatarUrl) {
        this.avatarUrl = avatarUrl;
    }
}
