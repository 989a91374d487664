/*
 * Holds one group tag (id, name, picture url) as three plain fields with getters and setters; the
 * fields carry the JSON key names themselves, the same keys MapMyListVo.TagInfoDTO maps through
 * @SerializedName.
 */
package com.elveria.sheshu.http.module.map;

import java.io.Serializable;

/**
 * A group category (tag) offered when creating or editing a group.
 */
public class MapTagsVO implements Serializable {
    private static final long serialVersionUID = 1L;

    private int tag_id;
    private String name;
    private String img_url;

    public int getTag_id() {
        return tag_id;
    }

    public void setTag_id(int tag_id) {
        this.tag_id = tag_id;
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
}
