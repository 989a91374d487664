package com.elveria.sheshu.http.request

import app.core.common.http.request.ApiRequest
import com.google.gson.annotations.SerializedName
import com.hjq.http.config.IRequestType
import com.hjq.http.model.BodyType

/**
 * Sends the user's feedback: the text, the picked feedback type, the uploaded pictures, an optional
 * contact phone and the device and system the app runs on.
 */
class FeedbackApi : ApiRequest(), IRequestType {
    var content: String? = null
    var feedback_type_id: Int = 0
    var img_info: List<ImgInfo>? = null
    var phone: String? = null
    var device: String? = null
    var os: String? = null

    /** One uploaded picture: where it is stored, its byte size and its pixel size. */
    class ImgInfo(
        @SerializedName("url") val imageUrl: String?,
        val size: Int,
        val width: Int,
        val height: Int
    )

    override fun getApi(): String = "core/v1/feedback"

    override fun getType(): BodyType = BodyType.JSON
}
