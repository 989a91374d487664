package com.elveria.sheshu.http.module.personal

import com.elveria.sheshu.http.request.FeedbackApi

/**
 * One picture of a feedback: the local file it was picked from and what the feedback request sends
 * for it once uploaded.
 */
data class FeedBackVO(
    val originalPath: String,
    val imgInfo: FeedbackApi.ImgInfo
)
