package app.map.card2

import app.map.address.list.MapAddressFragment
import app.map.card2.constant.PlaceAction
import app.map.card2.listener.MapAddressEventListener
import app.personal.event.MapAddressEvent
import com.elveria.sheshu.http.request.map.MapAddressDetailsApi
import com.elveria.sheshu.http.response.map.MapAddressDetailsReponse
import d.m.d.c_2
import d.m.d.l.e_2
import n.a.b_2

class MapPlaceManageListener(
    private val mapAddressFragment: MapAddressFragment,
    private val fragment: MapCardAmapFragment
) : MapAddressEventListener {

    /**
     * The three checks are independent. An action that matches no PlaceAction type is only logged.
     */
    override fun onPlaceAction(action: Int, placeId: String) {
        b_2.b("managerPlace type:%s", action)
        if (action == PlaceAction.RECOMMEND_PLACE.type) {
            fragment.amapGroupManager?.setRecommend(placeId, true)
        }
        if (action == PlaceAction.UN_RECOMMEND_PLACE.type) {
            fragment.amapGroupManager?.setRecommend(placeId, false)
        }
        if (action == PlaceAction.REMOVE_PLACE.type) {
            fragment.amapGroupManager?.removePlace(placeId)
        }
    }

    /**
     * Needs mapListVo and its map_id to be non-null. Otherwise the !! throws before the details
     * request starts.
     */
    override fun onAddressEvent(event: MapAddressEvent) {
        // placeId is stored on the fragment first, so both managers below select the same place.
        fragment.placeId = event.placeId
        b_2.b("MapAddressEvent placeId%s", fragment.placeId)
        fragment.mapBoxManager?.selectFeatureByPlaceId(fragment.placeId)
        fragment.amapGroupManager?.updateSelectedPlace(fragment.placeId)
        // Loads the details of the selected place on the current map
        c_2.f(mapAddressFragment.k1())
            .a(MapAddressDetailsApi(event.placeId, fragment.mapListVo!!.map_id!!))
            .r(object : e_2<MapAddressDetailsReponse> {
                // Only a successful response replaces mapAddressVo. A failure leaves the previous
                // value in place.
                override fun D(result: MapAddressDetailsReponse) {
                    fragment.mapAddressVo = result
                }

                override fun G0(e: Exception?) {}
            })
    }
}
