package com.elveria.sheshu.http.module.webview;

import java.io.Serializable;

/**
 * The status bar height (dp), answered to a web page.
 */
public class StatusBarHeightVO implements Serializable {
    private static final long serialVersionUID = 1L;

    private int statusBarHeight;

    public int getStatusBarHeight() {
        return statusBarHeight;
    }

    public void setStatusBarHeight(int statusBarHeight) {
        this.statusBarHeight = statusBarHeight;
    }
}
