/** Stand-in for hjq EasyHttp (not served by Maven Central): calls a listener, with the api when it is an ApiCallback. */
package com.hjq.http.listener;

import com.hjq.http.config.IRequestApi;

import okhttp3.Call;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ListenerDispatch {

    private ListenerDispatch() {
    }

    public static void start(OnHttpListener listener, Call call, IRequestApi api) {
        if (listener instanceof ApiCallback) {
            ((ApiCallback) listener).onRequestStart(call, api);
        } else if (listener != null) {
            listener.onStart(call);
        }
    }

    public static void succeed(OnHttpListener listener, Object result, IRequestApi api) {
        if (listener instanceof ApiCallback) {
            ((ApiCallback) listener).onSucceed(result, api);
        } else if (listener != null) {
            listener.onSucceed(result);
        }
    }

    public static void fail(OnHttpListener listener, Exception e, IRequestApi api) {
        if (listener instanceof ApiCallback) {
            ((ApiCallback) listener).onFail(e, api);
        } else if (listener != null) {
            listener.onFail(e);
        }
    }

    public static void end(OnHttpListener listener, Call call, IRequestApi api) {
        if (listener instanceof ApiCallback) {
            ((ApiCallback) listener).onRequestFinish(call, api);
        } else if (listener != null) {
            listener.onEnd(call);
        }
    }
}
