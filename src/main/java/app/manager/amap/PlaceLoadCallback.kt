package app.manager.amap

import com.elveria.sheshu.http.module.map.MapAllPlacesVO

/** Told when a place list has been put on a group map (see AmapGroupManager.showPlaces). */
interface PlaceLoadCallback {

    /** The places now on the map, in the order they were given. */
    fun onPlacesLoaded(places: List<MapAllPlacesVO>) {}
}
