package com.elveria.sheshu.http.response.homepage;

import com.elveria.sheshu.http.model.HttpData;

/**
 * Reply to liking, unliking, pinning or deleting an article. The reply carries no data the app reads; only its code and message count.
 */
public class ArticleLikeResponse extends HttpData<Object> {
}
