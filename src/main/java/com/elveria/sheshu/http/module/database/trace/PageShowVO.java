/*
 * Holds one tracked page view as a plain serializable bean: a page name and a show count, read and
 * written only through their accessors.
 */
package com.elveria.sheshu.http.module.database.trace;

import java.io.Serializable;

/**
 * A tracked page view.
 */
public class PageShowVO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String pageName;
    /**
     * Defaults to 0. The setter overwrites the value rather than adding to it, so counting more
     * views means reading the count, adding to it and setting it back.
     */
    private int showCount;

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public int getShowCount() {
        return showCount;
    }

    public void setShowCount(int showCount) {
        this.showCount = showCount;
    }
}
