package app.constant;

/**
 * Changes to the places of a map that the map screen is told about.
 */
public enum MapAddressEventType {
    RECOMMEND_PLACE(1),
    UN_RECOMMEND_PLACE(2),
    REMOVE_PLACE(3);

    private final int type;

    MapAddressEventType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
