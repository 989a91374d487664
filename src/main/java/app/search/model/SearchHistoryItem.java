/*
 * Holds one search history entry as a single keyword string, set at construction and replaceable.
 */
package app.search.model;

public class SearchHistoryItem {

    private String keyword;

    public SearchHistoryItem(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
