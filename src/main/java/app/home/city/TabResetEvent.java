package app.home.city;

/**
 * Asks the home tabs to go back to their first page, with the tab bar at position.
 */
public class TabResetEvent {
    private final int position;

    public TabResetEvent() {
        this(0);
    }

    public TabResetEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
