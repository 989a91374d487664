package com.elveria.sheshu.http.request.map

import app.core.common.http.request.ApiRequest
import com.hjq.http.annotation.HttpIgnore
import com.hjq.http.config.IRequestType
import com.hjq.http.model.BodyType

/**
 * Removes a member from a map. Both ids go into the path.
 */
class MapMembersRemoveApi(
    @field:HttpIgnore val map_id: String?,
    @field:HttpIgnore val remove_user_id: String?
) : ApiRequest(), IRequestType {

    override fun getApi(): String = "core/v1/maps/$map_id/members/$remove_user_id"

    override fun getType(): BodyType = BodyType.FORM
}
