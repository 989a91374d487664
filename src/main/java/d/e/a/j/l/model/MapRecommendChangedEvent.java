package d.e.a.j.l.model;

/**
 * Posted after a group's place was recommended or unrecommended.
 */
public class MapRecommendChangedEvent {
    private final String placeId;
    private final boolean recommend;

    public MapRecommendChangedEvent(String placeId, boolean isRecommend) {
        this.placeId = placeId;
        this.recommend = isRecommend;
    }

    public String getPlaceId() {
        return placeId;
    }

    public boolean isRecommend() {
        return recommend;
    }
}
