package app.home.city.event;

import com.elveria.sheshu.http.module.map.MapMyListVo;

/**
 * Posted when the sign-in state or the user's groups changed. Logged in unless set otherwise; with a
 * group (mapInfo) only that group's card is updated, without one the group lists reload.
 */
public class LoginChangeEvent {
    private boolean loggedIn = true;
    private MapMyListVo mapInfo;

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    /** Same as {@link #setLoggedIn(boolean)}. */
    public void setLogin(boolean login) {
        this.loggedIn = login;
    }

    public MapMyListVo getMapInfo() {
        return mapInfo;
    }

    public void setMapInfo(MapMyListVo mapInfo) {
        this.mapInfo = mapInfo;
    }

    /** Same as {@link #getMapInfo()}. */
    public MapMyListVo getVo() {
        return mapInfo;
    }

    public void setVo(MapMyListVo vo) {
        this.mapInfo = vo;
    }
}
