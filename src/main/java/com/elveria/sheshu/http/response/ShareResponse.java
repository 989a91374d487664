package com.elveria.sheshu.http.response;

import com.elveria.sheshu.http.model.HttpData;

/**
 * Reply to reporting a share. The reply carries no data the app reads; only its code and message count.
 */
public class ShareResponse extends HttpData<Object> {
}
