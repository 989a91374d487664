/*
 * Mixin for screens that send HTTP requests. The implementer supplies one lifecycle tag and one
 * listener. Each default method passes the implementer, the request API and the expected response
 * class to a static method in HttpRequests. Every request is bound to that tag, and every outcome
 * arrives through that single listener, so the implementer has to tell the responses apart there.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import com.elveria.sheshu.http.model.HttpData;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.listener.OnHttpListener;

import java.util.Map;

/**
 * HTTP request capability——实现方提供请求标签与回调监听,
 * 默认方法委托 {@link HttpRequests}。
 */
public interface HttpCapable {

    /** HTTP 请求标签, 所有请求共用。 */
    LifecycleOwner getRequestTag();

    /** HTTP 请求回调, 所有请求共用。 */
    OnHttpListener getRequestListener();

    // ── Convenience methods ──
    default <R extends HttpData> void requestPost(
            IRequestApi request, Class<R> responseType) {
        // Returns immediately; the parsed response reaches getRequestListener rather than the
        // caller.
        HttpRequests.executeRequestK(this, request, responseType);
    }

    default <R extends HttpData> void requestGet(
            IRequestApi request, Class<R> responseType) {
        HttpRequests.executeRequestF(this, request, responseType);
    }

    default <R extends HttpData> void requestPut(
            IRequestApi request, Class<R> responseType) {
        HttpRequests.executeRequestH(this, request, responseType);
    }

    default <R extends HttpData> void requestDelete(
            IRequestApi request, Class<R> responseType) {
        HttpRequests.executeRequestJ(this, request, responseType);
    }

    default <R extends HttpData> void requestPostWithParams(
            IRequestApi request, Class<R> responseType, Map<String, String> params) {
        // The params map is sent as the JSON request body.
        HttpRequests.executeRequestKWithParams(this, request, responseType, params);
    }
}
