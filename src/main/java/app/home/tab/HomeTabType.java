package app.home.tab;

/**
 * Tabs of the article home page and their titles.
 */
public enum HomeTabType {
    recommend("推荐"),
    bestSelect("精选"),
    hottopic("热门话题"),
    activity("活动");

    private final String value;

    HomeTabType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
