package app.client.core.feature.publish.event;

/**
 * An action asked of a group's article list; action 0 opens the publish screen.
 */
public class MapStateEvent {
    private final int action;

    public MapStateEvent(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }
}
