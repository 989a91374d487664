/*
 * Holds one prop a player drew: id, name, picture address, description and a count, as plain
 * fields with getters and setters.
 */
package com.elveria.sheshu.http.module.agrgame;

import java.io.Serializable;

/**
 * A prop (item) a player drew in a game.
 */
public class PropsVO implements Serializable {
    /**
     * Kept fixed so serialized props stay loadable.
     */
    private static final long serialVersionUID = 1L;

    private String prop_id;
    private String name;
    private String img_url;
    private String description;
    /**
     * count is an int with no bounds check: it is 0 until set, and the setter accepts negatives.
     */
    private int count;

    public String getProp_id() {
        return prop_id;
    }

    public void setProp_id(String prop_id) {
        this.prop_id = prop_id;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
