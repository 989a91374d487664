package app.map.card2

import com.elveria.sheshu.http.request.map.MapAddressDetailsApi
import d.m.d.i.c_2
import e.a.d0
import e.a.e0

// Emits the details request for the given place on the fragment's map card
class MapDetailsSource<T>(
    private val mapAddressId: String,
    private val fragment: MapCardAmapFragment
) : e0<c_2> {
    /**
     * Emits exactly one request and then completes. It throws if mapCardVo or its map_id is null.
     */
    override fun a(emitter: d0<c_2>) {
        emitter.onNext(MapAddressDetailsApi(mapAddressId, fragment.mapCardVo!!.map_id!!))
        emitter.onComplete()
    }
}
