package app.client.core.ui.home.category;

/**
 * Map categories of the discover screen; the value is the category tab name the server sends.
 */
public enum MapCategory {
    all("全部"),
    food("美食"),
    travel("旅行"),
    campus("校园"),
    play("玩乐"),
    novel("小说");

    private final String value;

    MapCategory(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
