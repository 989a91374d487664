/*
 * Carries one activity as five strings (id, title, label, icon address and page address) with
 * paired getters and setters and no checks; any of them is null until set.
 */
package com.elveria.sheshu.http.module.activity;

import java.io.Serializable;

/**
 * An activity (campaign) run in a group or announced in a message: its title, label, icon and the page
 * it opens.
 */
public class ActivityVO implements Serializable {
    /**
     * Fixed serial version; changing it stops earlier serialized copies from loading.
     */
    private static final long serialVersionUID = 1L;

    private String activity_id;
    private String title;
    private String label;
    private String icon_url;
    /**
     * activity_url is stored exactly as given, with no check that it is a usable address.
     */
    private String activity_url;

    public String getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getActivity_url() {
        return activity_url;
    }

    public void setActivity_url(String activity_url) {
        this.activity_url = activity_url;
    }
}
