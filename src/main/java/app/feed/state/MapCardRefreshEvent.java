package app.feed.state;

import com.elveria.sheshu.http.module.map.MapMyListVo;

/**
 * Posted when a group changed outside the group cards (e.g. collected on its own page); cards with
 * the same map_id copy the changed state.
 */
public class MapCardRefreshEvent {
    /** What changed on the group. */
    public enum MapCardAction {
        /** Collected or uncollected (is_star). */
        collectMaps
    }

    private final MapMyListVo vo;
    private final MapCardAction action;

    public MapCardRefreshEvent(MapMyListVo vo, MapCardAction action) {
        this.vo = vo;
        this.action = action;
    }

    public MapMyListVo getVo() {
        return vo;
    }

    public MapCardAction getAction() {
        return action;
    }
}
