package app.home.city;

/**
 * Posted after the current user blocked another user; lists drop that user's content.
 */
public class BlockUserEvent {
    private final String userId;

    public BlockUserEvent(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
