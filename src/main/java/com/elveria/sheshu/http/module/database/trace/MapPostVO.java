package com.elveria.sheshu.http.module.database.trace;

import java.io.Serializable;

/**
 * A tracked post into a group: from where, and whether the poster is a member.
 */
public class MapPostVO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String map_publish_entrance;
    private boolean is_join_map;
    private String map_id;

    public String getMap_publish_entrance() {
        return map_publish_entrance;
    }

    public void setMap_publish_entrance(String map_publish_entrance) {
        this.map_publish_entrance = map_publish_entrance;
    }

    public boolean isIs_join_map() {
        return is_join_map;
    }

    public void setIs_join_map(boolean is_join_map) {
        this.is_join_map = is_join_map;
    }

    /** Same as {@link #isIs_join_map()}. */
    public boolean getIs_join_map() {
        return is_join_map;
    }

    public String getMap_id() {
        return map_id;
    }

    public void setMap_id(String map_id) {
        this.map_id = map_id;
    }
}
