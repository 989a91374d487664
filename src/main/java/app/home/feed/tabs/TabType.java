package app.home.feed.tabs;

/**
 * Pages of the home screen, by position: the fixed page and the city page.
 */
public enum TabType {
    fix(0),
    dynamically(1);

    private final int index;

    TabType(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
