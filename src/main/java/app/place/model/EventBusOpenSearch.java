package app.place.model;

/**
 * Asks the place list to open a search; type 1 opens the place search.
 */
public class EventBusOpenSearch {
    private final int type;

    public EventBusOpenSearch(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
