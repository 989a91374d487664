package com.elveria.sheshu.http.response.message;

import com.elveria.sheshu.http.model.HttpData;

/**
 * Reply to marking a module read. The reply carries no data the app reads; only its code and message count.
 */
public class ReadMessageResponse extends HttpData<Object> {
}
