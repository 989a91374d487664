/*
 * Wraps one search keyword string, given at construction and replaceable through the setter.
 */
package app.search.model;

public class SearchKeyword {

    private String keyword;

    public SearchKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
