package app.client.core.feature.im.offline;

/** Holds the one listener the chat screens hand offline (push) chat messages to. */
public final class ChatManager {

    private static final ChatManager INSTANCE = new ChatManager();

    private OfflineMessageListener offlineListener;

    private ChatManager() {
    }

    public static ChatManager getInstance() {
        return INSTANCE;
    }

    /** The listener set last, or null. */
    public OfflineMessageListener getOfflineListener() {
        return offlineListener;
    }

    public void setOfflineListener(OfflineMessageListener listener) {
        this.offlineListener = listener;
    }
}
