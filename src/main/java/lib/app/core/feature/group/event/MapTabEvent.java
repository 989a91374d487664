package lib.app.core.feature.group.event;

/**
 * Asks the home screen to switch its group tabs to tabIndex.
 */
public class MapTabEvent {
    private final int tabIndex;

    public MapTabEvent(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public int getTabIndex() {
        return tabIndex;
    }
}
