package app.account.settings

import com.elveria.sheshu.http.response.postarticle.UploadResponse

/**
 * Parses the upload request's response into UploadResponse for the image upload step.
 */
class UploadResponseParser : d.m.d.m.f<UploadResponse>() {}
