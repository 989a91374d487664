package app.main.core.function.home;

/**
 * Sections of the home feed; the type text tags each feed item.
 */
public enum FeedViewType {
    VIEW_TYPE_SEEING("seeing"),
    VIEW_TYPE_RECOMMAND_ARTICLE("recommand_article"),
    VIEW_TYPE_POST("post"),
    VIEW_TYPE_NEARBY_CIRCLE("nearby_circle"),
    VIEW_TYPE_RECOMMAND_TOPIC("recommand_topic"),
    VIEW_TYPE_ARTICLE("article"),
    VIEW_TYPE_HOTTOPIC_CARD("hottopic_card"),
    VIEW_TYPE_HOTTOPIC("hottopic");

    private final String typeStr;

    FeedViewType(String typeStr) {
        this.typeStr = typeStr;
    }

    public String getTypeStr() {
        return typeStr;
    }
}
