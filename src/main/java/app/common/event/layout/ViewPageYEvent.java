package app.common.event.layout;

/**
 * The on-screen top (y) and bottom of the home pager, for the guides placed by it.
 */
public class ViewPageYEvent {
    private final int y;
    private final int bottom;

    public ViewPageYEvent(int bottom) {
        this(0, bottom);
    }

    public ViewPageYEvent(int y, int bottom) {
        this.y = y;
        this.bottom = bottom;
    }

    public int getY() {
        return y;
    }

    public int getBottom() {
        return bottom;
    }
}
