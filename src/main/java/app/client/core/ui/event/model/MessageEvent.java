package app.client.core.ui.event.model;

/**
 * An action asked of a group's message board; type 2 opens the comment input.
 */
public class MessageEvent {
    private final int type;

    public MessageEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
