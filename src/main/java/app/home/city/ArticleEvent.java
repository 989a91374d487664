package app.home.city;

/**
 * Posted after a like on a feed article went through: the adapter position of the row and the
 * business type of the widget that asked for it.
 */
public class ArticleEvent {
    private final int position;
    private final int type;

    public ArticleEvent(int position, int type) {
        this.position = position;
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public int getType() {
        return type;
    }
}
