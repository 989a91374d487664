package app.misc;

import com.elveria.sheshu.http.module.map.MapDynamicVo;

/**
 * Posted after an article of a place was pinned (top true) or unpinned; the place's list reloads.
 */
public class MapDynamicUpdateEvent {
    private final boolean top;
    private final MapDynamicVo mapDynamic;

    public MapDynamicUpdateEvent(boolean top, MapDynamicVo mapDynamic) {
        this.top = top;
        this.mapDynamic = mapDynamic;
    }

    public boolean isTop() {
        return top;
    }

    public MapDynamicVo getMapDynamic() {
        return mapDynamic;
    }
}
