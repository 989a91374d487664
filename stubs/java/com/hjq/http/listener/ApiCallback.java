/** Stand-in for hjq EasyHttp (not served by Maven Central): a listener that is also told which api the callback is for. */
package com.hjq.http.listener;

import com.hjq.http.config.IRequestApi;

import okhttp3.Call;

public interface ApiCallback<T> extends OnHttpListener<T> {

    default void onRequestStart(Call call, IRequestApi api) {
        onStart(call);
    }

    default void onSucceed(T result, IRequestApi api) {
        onSucceed(result);
    }

    default void onFail(Exception e, IRequestApi api) {
        onFail(e);
    }

    default void onRequestFinish(Call call, IRequestApi api) {
        onEnd(call);
    }
}
