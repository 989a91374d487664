package com.elveria.sheshu.http.response.message;

import com.elveria.sheshu.http.model.HttpData;

/**
 * Reply to accepting or refusing a join request. The reply carries no data the app reads; only its code and message count.
 */
public class MapJsonUserResponse extends HttpData<Object> {
}
