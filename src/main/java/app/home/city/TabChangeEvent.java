package app.home.city;

/**
 * Asks the home screen to switch to the tab at tabIndex (3: the user's own articles).
 */
public class TabChangeEvent {
    private final int tabIndex;

    public TabChangeEvent(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public int getTabIndex() {
        return tabIndex;
    }

    /** Same as {@link #getTabIndex()}. */
    public int getPosition() {
        return tabIndex;
    }
}
