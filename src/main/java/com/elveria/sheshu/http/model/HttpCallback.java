package com.elveria.sheshu.http.model;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.listener.OnHttpListener;

/**
 * A request listener that forwards start, result, failure and end to a screen's listener (the
 * screen's own HTTP callbacks, with the request's api), unless a subclass handles them itself.
 */
public class HttpCallback<T> extends com.hjq.http.listener.HttpCallback<T> {

    public HttpCallback(OnHttpListener<?> listener) {
        super(listener);
    }

    public HttpCallback(OnHttpListener<?> listener, IRequestApi api) {
        super(listener, api);
    }
}
