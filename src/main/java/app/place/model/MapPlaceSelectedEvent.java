package app.place.model;

import com.elveria.sheshu.http.module.PlaceInfoVO;

/**
 * A place picked in a group's place list, with the place as the list shows it.
 */
public class MapPlaceSelectedEvent {
    private final String placeId;
    private PlaceInfoVO placeInfo;

    public MapPlaceSelectedEvent(String placeId) {
        this.placeId = placeId;
    }

    public String getPlaceId() {
        return placeId;
    }

    public PlaceInfoVO getPlaceInfo() {
        return placeInfo;
    }

    public void setPlaceInfo(PlaceInfoVO placeInfo) {
        this.placeInfo = placeInfo;
    }
}
