package app.map.card2.listener

import app.place.model.MapPlaceSelectedEvent

/**
 * What a group's place list tells the group card: a place was picked (show it on the map), or a
 * place was recommended, un-recommended or removed ([app.constant.MapAddressEventType] values).
 */
interface MapAddressEventListener {

    fun onPlaceSelected(event: MapPlaceSelectedEvent)

    /** action is a MapAddressEventType type; the card updates its markers. */
    fun onPlaceChanged(action: Int, placeId: String) {}
}
