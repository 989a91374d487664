package app.home.city;

/**
 * Posted when the group cards finished loading: guide is true when there is nothing to show, so the
 * home screen may show its guide.
 */
public class PageLoadingEvent {
    private final boolean guide;

    public PageLoadingEvent(boolean guide) {
        this.guide = guide;
    }

    public boolean isGuide() {
        return guide;
    }
}
