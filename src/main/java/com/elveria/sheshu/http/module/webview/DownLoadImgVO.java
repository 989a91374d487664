package com.elveria.sheshu.http.module.webview;

import java.io.Serializable;

/**
 * A web page's request to save a picture to the album.
 */
public class DownLoadImgVO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
