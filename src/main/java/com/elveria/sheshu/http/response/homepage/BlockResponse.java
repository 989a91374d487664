package com.elveria.sheshu.http.response.homepage;

import com.elveria.sheshu.http.model.HttpData;

/**
 * Reply to blocking a user or an article, or to removing a place. The reply carries no data the app reads; only its code and message count.
 */
public class BlockResponse extends HttpData<Object> {
}
