package com.elveria.sheshu.http.module;

import java.io.Serializable;

/**
 * One picture of an article, group or clue: its uploaded url and, before upload, the local path;
 * width, height and size in bytes as the picture has them.
 */
public class ImginfoVO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String url;
    private String path;
    private int width;
    private int height;
    private int size;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /** Local file the picture was picked from; not sent by the server. */
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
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

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
