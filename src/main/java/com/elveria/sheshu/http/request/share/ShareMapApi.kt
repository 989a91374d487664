package com.elveria.sheshu.http.request.share

import com.hjq.http.annotation.HttpIgnore

/**
 * Shares a map: asks for the invitation to hand out (the answer carries its invite id), or reports
 * a share made in a given way (shareMethod, a ShareApi.ShareMethod index). The map id goes into
 * the path.
 */
class ShareMapApi @JvmOverloads constructor(
    @field:HttpIgnore val map_id: String?,
    shareMethod: Int? = null
) : ShareApi(shareMethod) {

    override fun getApi(): String = "core/v1/maps/$map_id/share"
}
