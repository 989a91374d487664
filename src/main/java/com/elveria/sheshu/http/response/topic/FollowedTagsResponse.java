package com.elveria.sheshu.http.response.topic;

import com.elveria.sheshu.http.model.HttpData;

/**
 * Reply to following or unfollowing a topic. The reply carries no data the app reads; only its code and message count.
 */
public class FollowedTagsResponse extends HttpData<Object> {
}
