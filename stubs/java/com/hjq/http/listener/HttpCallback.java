/** Stand-in for hjq EasyHttp's HttpCallback (not served by Maven Central): forwards callbacks to another listener, with the api. */
package com.hjq.http.listener;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.listener.ListenerDispatch;
import com.hjq.http.listener.OnHttpListener;

import okhttp3.Call;

public class HttpCallback<T> implements OnHttpListener<T> {

    private final OnHttpListener<?> target;
    private IRequestApi boundApi;

    public HttpCallback(OnHttpListener<?> listener) {
        this(listener, null);
    }

    public HttpCallback(OnHttpListener<?> listener, IRequestApi api) {
        this.target = listener;
        this.boundApi = api;
    }

    /** Called by the request this callback is given to: fills in the api when none was passed. */
    public void attachApi(IRequestApi api) {
        if (boundApi == null) {
            boundApi = api;
        }
    }

    @Override
    public void onStart(Call call) {
        ListenerDispatch.start(target, call, boundApi);
    }

    @Override
    public void onSucceed(T result) {
        ListenerDispatch.succeed(target, result, boundApi);
    }

    @Override
    public void onFail(Exception e) {
        ListenerDispatch.fail(target, e, boundApi);
    }

    @Override
    public void onEnd(Call call) {
        ListenerDispatch.end(target, call, boundApi);
    }
}
