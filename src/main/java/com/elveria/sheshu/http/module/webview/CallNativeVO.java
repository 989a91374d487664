package com.elveria.sheshu.http.module.webview;

import java.io.Serializable;

/**
 * A web page's call into the app (JS bridge): its type (a NativeAction name), its argument as JSON
 * (content) and the page's callbacks.
 */
public class CallNativeVO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String type;
    private String content;
    private Bridge bridge;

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

    public Bridge getBridge() {
        return bridge;
    }

    public void setBridge(Bridge bridge) {
        this.bridge = bridge;
    }

    /** The page functions the app calls back. */
    public static class Bridge implements Serializable {
        private static final long serialVersionUID = 1L;

        private Callback onSuccessCallback;
        private Callback onErrorCallback;

        public Callback getOnSuccessCallback() {
            return onSuccessCallback;
        }

        public void setOnSuccessCallback(Callback onSuccessCallback) {
            this.onSuccessCallback = onSuccessCallback;
        }

        public Callback getOnErrorCallback() {
            return onErrorCallback;
        }

        public void setOnErrorCallback(Callback onErrorCallback) {
            this.onErrorCallback = onErrorCallback;
        }
    }

    /** One page callback: the javascript: url to load; %s in it stands for the arguments. */
    public static class Callback implements Serializable {
        private static final long serialVersionUID = 1L;

        private String javascriptCall;

        public String getJavascriptCall() {
            return javascriptCall;
        }

        public void setJavascriptCall(String javascriptCall) {
            this.javascriptCall = javascriptCall;
        }
    }
}
