package com.elveria.sheshu.http.module.webview;

import java.io.Serializable;

/**
 * The app's answer to a web page call: the call's type and the answer as JSON.
 */
public class CallBackNativeVO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String type;
    private String content;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
