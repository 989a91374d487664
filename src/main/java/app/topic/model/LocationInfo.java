/*
 * Carries one picked location: longitude and latitude as strings, a position name, a PlaceInfoVO
 * and a map flag. Each setter returns the same object, so several values can be set in one chained
 * call.
 */
package app.topic.model;

import com.elveria.sheshu.http.module.PlaceInfoVO;

public class LocationInfo {
    private String longitude;
    private String latitude;
    private String positionName;
    private PlaceInfoVO placeInfo;
    /**
     * False until setMap(true) is called; nothing else here changes it.
     */
    private boolean map = false;

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public PlaceInfoVO getPlaceInfo() {
        return placeInfo;
    }

    public String getPositionName() {
        return positionName;
    }

    public boolean isMap() {
        return map;
    }

    /**
     * Coordinates are stored as given, with no parsing or range check.
     */
    public LocationInfo setLatitude(String latitude) {
        this.latitude = latitude;
        return this;
    }

    public LocationInfo setLongitude(String longitude) {
        this.longitude = longitude;
        return this;
    }

    public LocationInfo setMap(boolean map) {
        this.map = map;
        return this;
    }

    public LocationInfo setPlaceInfo(PlaceInfoVO placeInfo) {
        this.placeInfo = placeInfo;
        return this;
    }

    public LocationInfo setPositionName(String positionName) {
        this.positionName = positionName;
        return this;
    }
}
