package app.map.card2

import com.elveria.sheshu.http.request.map.MapAddressDetailsApi
import com.hjq.http.config.IRequestApi
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

// Emits the details request for the given place on the fragment's map card
class MapDetailsSource<T>(
    private val mapAddressId: String,
    private val fragment: MapCardAmapFragment
) : ObservableOnSubscribe<IRequestApi> {
    /**
     * Emits exactly one request and then completes. It throws if mapCardVo or its map_id is null.
     */
    override fun subscribe(emitter: ObservableEmitter<IRequestApi>) {
        emitter.onNext(MapAddressDetailsApi(mapAddressId, fragment.mapCardVo!!.map_id!!))
        emitter.onComplete()
    }
}
