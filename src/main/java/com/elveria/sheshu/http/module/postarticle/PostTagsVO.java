package com.elveria.sheshu.http.module.postarticle;

import java.io.Serializable;

/**
 * A topic sent with a new article: its id and name. The setters return this.
 */
public class PostTagsVO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String value;

    public String getId() {
        return id;
    }

    public String getValue() {
        return value;
    }

    public PostTagsVO setId(String id) {
        this.id = id;
        return this;
    }

    public PostTagsVO setValue(String value) {
        this.value = value;
        return this;
    }
}
