package app.personal.event;

/**
 * Asks the group card to show one of its places.
 */
public class MapAddressEvent {
    private final String placeId;

    public MapAddressEvent(String placeId) {
        this.placeId = placeId;
    }

    public String getPlaceId() {
        return placeId;
    }
}
