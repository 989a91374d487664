package app.search.tab;

/**
 * Tabs of the search result page and their titles.
 */
public enum SearchTab {
    all("综合"),
    map("小组"),
    user("用户"),
    topic("话题");

    private final String value;

    SearchTab(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
