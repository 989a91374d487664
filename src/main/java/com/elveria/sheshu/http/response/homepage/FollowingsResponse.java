package com.elveria.sheshu.http.response.homepage;

import com.elveria.sheshu.http.model.HttpData;

/**
 * Reply to following or unfollowing a user. The reply carries no data the app reads; only its code and message count.
 */
public class FollowingsResponse extends HttpData<Object> {
}
