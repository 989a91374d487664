package app.misc;

import app.ui.map.model.RecommendAction;

/**
 * Posted when a group's place was recommended, unrecommended (action change) or removed (action
 * remove); the map updates or hides that place's marker.
 */
public class MapAddressChangeEvent {
    private final String mapId;
    private final String placeId;
    private final boolean recommend;
    private final RecommendAction action;

    public MapAddressChangeEvent(String mapId, String placeId, boolean isRecommend, RecommendAction action) {
        this.mapId = mapId;
        this.placeId = placeId;
        this.recommend = isRecommend;
        this.action = action;
    }

    public String getMapId() {
        return mapId;
    }

    public String getPlaceId() {
        return placeId;
    }

    public boolean isRecommend() {
        return recommend;
    }

    public RecommendAction getAction() {
        return action;
    }
}
