package app.common.event.layout;

/**
 * The on-screen bottom of the home pager, for the guides placed below it.
 */
public class ViewPageYEvent {
    private final int bottom;

    public ViewPageYEvent(int bottom) {
        this.bottom = bottom;
    }

    public int getBottom() {
        return bottom;
    }
}
