package com.elveria.sheshu.http.module.arg;

import java.io.Serializable;
import java.util.List;

/**
 * A game (ARG) played in a group: its cover and name, its time window in epoch seconds, its stages,
 * and who created it (user_id) and the current player's id in it (game_user_id), and whether the
 * current user signed up for it, i.e. is one of its players (is_join).
 */
public class ArgGamesVO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String game_id;
    private String name;
    private String cover_img_url;
    private String map_id;
    private String user_id;
    private String game_user_id;
    private long begin_timestamp;
    private long end_timestamp;
    private List<Stage> stages;
    private boolean is_join;

    public String getGame_id() {
        return game_id;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover_img_url() {
        return cover_img_url;
    }

    public void setCover_img_url(String cover_img_url) {
        this.cover_img_url = cover_img_url;
    }

    public String getMap_id() {
        return map_id;
    }

    public void setMap_id(String map_id) {
        this.map_id = map_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getGame_user_id() {
        return game_user_id;
    }

    public void setGame_user_id(String game_user_id) {
        this.game_user_id = game_user_id;
    }

    public long getBegin_timestamp() {
        return begin_timestamp;
    }

    public void setBegin_timestamp(long begin_timestamp) {
        this.begin_timestamp = begin_timestamp;
    }

    public long getEnd_timestamp() {
        return end_timestamp;
    }

    public void setEnd_timestamp(long end_timestamp) {
        this.end_timestamp = end_timestamp;
    }

    public List<Stage> getStages() {
        return stages;
    }

    public void setStages(List<Stage> stages) {
        this.stages = stages;
    }

    public boolean isIs_join() {
        return is_join;
    }
}
