package com.elveria.sheshu.http.module.database;

import java.io.Serializable;

/**
 * One entry of the search history: the keyword and when it was searched (epoch millis).
 */
public class SearchVO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String keyword;
    private long searchTime;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public long getSearchTime() {
        return searchTime;
    }

    public void setSearchTime(long searchTime) {
        this.searchTime = searchTime;
    }
}
