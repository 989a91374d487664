package app.home.list;

/**
 * Titles of the tabs of the user's map lists.
 */
public enum MapListTitle {
    new_home_all("全部"),
    new_home_establish("我创建的"),
    new_home_participate("我加入的"),
    new_home_collection("我收藏的"),
    new_home_browse_history("最近浏览");

    private final String value;

    MapListTitle(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
