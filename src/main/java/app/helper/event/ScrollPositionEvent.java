package app.helper.event;

/**
 * The on-screen y positions of the group card pager and of its arrow, for the home guides.
 */
public class ScrollPositionEvent {
    private final int y;
    private final int arrowY;

    public ScrollPositionEvent(int y, int arrowY) {
        this.y = y;
        this.arrowY = arrowY;
    }

    public int getY() {
        return y;
    }

    public int getArrowY() {
        return arrowY;
    }
}
