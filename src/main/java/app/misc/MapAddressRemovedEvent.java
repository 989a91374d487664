package app.misc;

/**
 * Posted after a place was removed from a group.
 */
public class MapAddressRemovedEvent {
    private final String placeId;

    public MapAddressRemovedEvent(String placeId) {
        this.placeId = placeId;
    }

    public String getPlaceId() {
        return placeId;
    }
}
