package app.main.core.function.home.model;

import java.io.Serializable;

/**
 * One row of the home feed; type (a FeedViewType type string) picks the row's layout. Rows that show
 * data are Widget* subclasses.
 */
public class FeedItem implements Serializable {
    private static final long serialVersionUID = 1L;

    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
