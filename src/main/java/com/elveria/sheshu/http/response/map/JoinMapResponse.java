package com.elveria.sheshu.http.response.map;

import com.elveria.sheshu.http.model.HttpData;

/**
 * Reply to asking to join a group. The reply carries no data the app reads; only its code and message count.
 */
public class JoinMapResponse extends HttpData<Object> {
}
