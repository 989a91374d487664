package app.home.city;

/**
 * The height of the profile's top picture, once laid out.
 */
public class TopHeightEvent {
    private final int height;

    public TopHeightEvent(int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }
}
