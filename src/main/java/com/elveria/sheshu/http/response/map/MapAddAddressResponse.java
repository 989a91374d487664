/*
 * Carries the two ids the server returns after a place is added: the new place's own id and the id
 * of the group it went into.
 */
package com.elveria.sheshu.http.response.map;

import java.io.Serializable;

/**
 * The place just added to a group.
 */
public class MapAddAddressResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Both ids stay null until set.
     */
    private String place_id;
    private String map_id;

    public String getPlace_id() {
        return place_id;
    }

    public void setPlace_id(String place_id) {
        this.place_id = place_id;
    }

    public String getMap_id() {
        return map_id;
    }

    public void setMap_id(String map_id) {
        this.map_id = map_id;
    }
}
