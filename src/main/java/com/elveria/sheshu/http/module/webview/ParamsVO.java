package com.elveria.sheshu.http.module.webview;

import com.elveria.sheshu.http.module.arg.ArgGamesVO;

/**
 * Parameters a web page passes with a request to open a native page. Which fields are set depends
 * on the page asked for; type tells what the page is about (a ParamsVOType name). A game's page
 * (ARG_GAME) passes the game's own fields (ArgGamesVO's).
 */
public class ParamsVO extends ArgGamesVO {
    private String type;
    private String id;
    private String url;
    private String mapId;
    private String mapName;
    private String placeId;
    private String placeName;
    private String place_name;
    private String latitude;
    private String longitude;
    private Integer topicId;
    private String topicName;
    private String userId;
    private String userState;

    /** What the requested page is about; sent by the page as the constant's name. */
    public enum ParamsVOType {
        map,
        place,
        topic,
        join
    }

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getMapId() {
        return mapId;
    }

    public String getMapName() {
        return mapName;
    }

    public String getPlaceId() {
        return placeId;
    }

    public String getPlaceName() {
        return placeName;
    }

    public String getPlace_name() {
        return place_name;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public Integer getTopicId() {
        return topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserState() {
        return userState;
    }
}
