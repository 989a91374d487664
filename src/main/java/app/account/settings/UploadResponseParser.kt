/*
 * Fixes EasyHttp's parsed response type to `UploadResponse` for the synchronous image upload call.
 */
package app.account.settings

import com.elveria.sheshu.http.response.postarticle.UploadResponse
import com.hjq.http.model.ResponseClass

class UploadResponseParser : ResponseClass<UploadResponse>() {}
