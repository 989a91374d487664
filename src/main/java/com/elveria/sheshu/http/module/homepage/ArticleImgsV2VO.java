/*
 * Describes one picture of an article as a serializable bean: where it is loaded from and its
 * pixel size, with no checks on any value.
 */
package com.elveria.sheshu.http.module.homepage;

import java.io.Serializable;

/**
 * One picture of an ArticleVO: its url and size.
 */
public class ArticleImgsV2VO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String url;
    /**
     * Width and height stay 0 when the sender leaves them out. Code that works out an aspect ratio
     * from them must guard against dividing by zero.
     */
    private int width;
    private int height;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
