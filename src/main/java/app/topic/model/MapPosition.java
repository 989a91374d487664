/*
 * Pairs a position name with a map id, both null until set; each setter returns this instance so
 * calls can be chained.
 */
package app.topic.model;

public class MapPosition {
    private String positionName;
    private String mapId;

    public String getMapId() {
        return mapId;
    }

    public String getPositionName() {
        return positionName;
    }

    public MapPosition setMapId(String mapId) {
        this.mapId = mapId;
        return this;
    }

    public MapPosition setPositionName(String positionName) {
        this.positionName = positionName;
        return this;
    }
}
