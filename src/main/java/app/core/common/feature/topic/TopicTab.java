package app.core.common.feature.topic;

/**
 * Tabs of a topic, hot and new, by position.
 */
public enum TopicTab {
    HOT(0),
    NEW(1);

    private final int index;

    TopicTab(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
