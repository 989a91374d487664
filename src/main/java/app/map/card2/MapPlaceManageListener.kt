/*
 * Reacts to place events from the address list fragment by updating the map card fragment's map
 * managers. Action codes are matched against three MapAddressEventType values, and unmatched codes
 * are only logged. Selecting a place stores its id on the fragment, highlights it in both
 * managers, and then fetches its details into fragment.mapAddressVo.
 */
package app.map.card2

import app.map.address.list.MapAddressFragment
import app.constant.MapAddressEventType
import app.map.card2.listener.MapAddressEventListener
import app.place.model.MapPlaceSelectedEvent
import com.elveria.sheshu.http.request.map.MapAddressDetailsApi
import com.elveria.sheshu.http.response.map.MapAddressDetailsReponse
import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnHttpListener
import timber.log.Timber

class MapPlaceManageListener(
    private val mapAddressFragment: MapAddressFragment,
    private val fragment: MapCardAmapFragment
) : MapAddressEventListener {

    override fun onPlaceChanged(action: Int, placeId: String) {
        Timber.d("managerPlace type:%s", action)
        // These are separate ifs rather than else-if. A null manager makes the ?. call skip
        // silently.
        if (action == MapAddressEventType.RECOMMEND_PLACE.type) {
            fragment.amapGroupManager?.setRecommend(placeId, true)
        }
        if (action == MapAddressEventType.UN_RECOMMEND_PLACE.type) {
            fragment.amapGroupManager?.setRecommend(placeId, false)
        }
        if (action == MapAddressEventType.REMOVE_PLACE.type) {
            fragment.amapGroupManager?.removePlace(placeId)
        }
    }

    override fun onPlaceSelected(event: MapPlaceSelectedEvent) {
        // placeId is set first because both manager calls below read it back from the fragment.
        fragment.placeId = event.placeId
        Timber.d("MapAddressEvent placeId%s", fragment.placeId)
        fragment.mapBoxManager?.selectFeatureByPlaceId(fragment.placeId)
        fragment.amapGroupManager?.updateSelectedPlace(fragment.placeId)
        // Loads the details of the selected place on the current map
        EasyHttp.get(mapAddressFragment.requireActivity())
            .api(MapAddressDetailsApi(event.placeId, fragment.mapListVo!!.map_id!!))
            .request(object : OnHttpListener<MapAddressDetailsReponse> {
                // The response replaces mapAddressVo only on success, so a failure leaves the
                // previously loaded details in place.
                override fun onSucceed(result: MapAddressDetailsReponse) {
                    fragment.mapAddressVo = result
                }

                override fun onFail(e: Exception?) {}
            })
    }
}
