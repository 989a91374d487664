package com.elveria.sheshu.http.response.postarticle;

import java.io.Serializable;

/**
 * Reply of the storage host to an uploaded picture: where it is stored.
 */
public class UploadResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    private String key;
    private String url;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
