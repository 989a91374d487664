package com.elveria.sheshu.http.request.map

import app.core.common.http.request.ApiRequest
import com.hjq.http.annotation.HttpIgnore
import com.hjq.http.config.IRequestType
import com.hjq.http.model.BodyType

/**
 * Sets whether joining a map needs the owner's agreement (is_member_agree). The map id goes into
 * the path.
 */
class PermissionChangeApi(
    @field:HttpIgnore val map_id: String?,
    val is_member_agree: Boolean
) : ApiRequest(), IRequestType {

    override fun getApi(): String = "core/v1/maps/$map_id/permission"

    override fun getType(): BodyType = BodyType.FORM
}
