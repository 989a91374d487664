package com.elveria.sheshu.http.module.map;

import java.io.Serializable;

/**
 * One tile of a group card's picture strip: a picture url, or a placeholder drawable when there is
 * none.
 */
public class MapImageListVo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String url;
    private int placeholder;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /** Drawable resource shown when url is empty. */
    public int getPlaceholder() {
        return placeholder;
    }

    public void setPlaceholder(int placeholder) {
        this.placeholder = placeholder;
    }

    public MapImageListVo() {
    }

    public MapImageListVo(String url, int placeholder) {
        this.url = url;
        this.placeholder = placeholder;
    }
}
