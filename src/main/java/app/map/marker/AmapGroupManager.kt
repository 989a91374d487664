package app.map.marker

import app.manager.amap.PlaceLoadCallback
import app.misc.MapAddressChangeEvent
import app.ui.map.model.RecommendAction
import com.elveria.sheshu.app.AppActivity
import com.elveria.sheshu.http.module.map.MapAllPlacesVO
import com.mapbox.mapboxsdk.maps.MapView

/**
 * The places of a group (or of one place page) on a map: keeps the place list and the selected
 * place, and draws them through the marker engine [MapBoxManager] (photo bubbles, selection,
 * camera fitted to all places). Recommending or removing a place updates both the list and its
 * marker.
 */
class AmapGroupManager(activity: AppActivity<*>) {

    /** The marker engine drawing the places. */
    val mapBoxManager = MapBoxManager(activity)

    private var places: ArrayList<MapAllPlacesVO>? = null
    private var mapView: MapView? = null
    private var placeLoadCallback: PlaceLoadCallback? = null
    private var selectedPlaceId: String? = null

    /** Told when a marker is tapped (place and group ids) or the selection is cleared. */
    var placeSelectListener: MapBoxManager.PlaceSelectListener? = null

    init {
        mapBoxManager.placeSelectListener = object : MapBoxManager.PlaceSelectListener {
            override fun onPlaceSelected(place: String?, mapId: String?) {
                selectedPlaceId = place
                placeSelectListener?.onPlaceSelected(place, mapId)
            }

            override fun onReset() {
                selectedPlaceId = null
                placeSelectListener?.onReset()
            }
        }
    }

    /** The places on the map, in the order given to [showPlaces]; null before any. */
    fun placeList(): List<MapAllPlacesVO>? = places

    /** The place last selected on the map or through [updateSelectedPlace], or null. */
    fun selectedPlace(): MapAllPlacesVO? = places?.firstOrNull { it.place_id == selectedPlaceId }

    /**
     * Puts these places on the map (replacing the earlier ones). The first call sets the map up;
     * the markers appear once its style has loaded.
     */
    fun showPlaces(mapView: MapView, places: ArrayList<MapAllPlacesVO>?) {
        this.places = places
        mapBoxManager.updateMapAllPlaces(places)
        if (this.mapView !== mapView) {
            this.mapView = mapView
            mapBoxManager.initMap(mapView)
        } else if (mapBoxManager.isStyleLoaded) {
            mapBoxManager.clearMarkers()
            mapBoxManager.pendingAdd = true
            mapBoxManager.refreshAll()
        }
        placeLoadCallback?.onPlacesLoaded(places ?: emptyList<MapAllPlacesVO>())
    }

    fun setOnPlaceLoadCallback(callback: PlaceLoadCallback?) {
        placeLoadCallback = callback
        places?.let { callback?.onPlacesLoaded(it) }
    }

    /** Marks a place as recommended or not, in the list and on its marker. */
    fun setRecommend(placeId: String, recommend: Boolean) {
        val place = places?.firstOrNull { it.place_id == placeId } ?: return
        place.isIs_recommend = recommend
        mapBoxManager.onMapAddressChange(MapAddressChangeEvent(place.map_id, placeId, recommend, RecommendAction.change))
    }

    /** Takes a place off the list and the map. */
    fun removePlace(placeId: String) {
        val place = places?.firstOrNull { it.place_id == placeId } ?: return
        places?.remove(place)
        if (selectedPlaceId == placeId) selectedPlaceId = null
        mapBoxManager.onMapAddressChange(MapAddressChangeEvent(place.map_id, placeId, place.isIs_recommend, RecommendAction.remove))
    }

    /** Records the place picked in the list as the selected one. */
    fun updateSelectedPlace(placeId: String?) {
        selectedPlaceId = placeId
    }

    /** Forgets the places and markers (the map view itself is destroyed by its page). */
    fun destroy() {
        mapBoxManager.clearMarkers()
        places = null
        mapView = null
        placeLoadCallback = null
        placeSelectListener = null
        selectedPlaceId = null
    }
}
