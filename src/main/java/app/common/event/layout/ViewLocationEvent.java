package app.common.event.layout;

/**
 * The on-screen position of a home tab, for the tips and guides placed next to it.
 */
public class ViewLocationEvent {
    private final int x;
    private final int y;

    public ViewLocationEvent(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
