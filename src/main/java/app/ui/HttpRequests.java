/*
 * Sends requests through EasyHttp using the host's lifecycle tag and listener. Each method picks
 * one HTTP verb, attaches the request API and the response class, and issues the request. The
 * callback is an empty HttpCallback subclass built on the host listener, so nothing is handled
 * here and every result goes to that listener. Each call returns at once, and the response arrives
 * later.
 */
package app.ui;

import com.elveria.sheshu.http.model.HttpData;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import java.util.Map;

/**
 * HTTP 请求的静态实现——{@link HttpCapable} 的默认方法委托至此。
 * 每个请求都使用宿主的请求标签与回调监听。
 */
public final class HttpRequests {

    /** 供 {@link HttpCapable#requestGet} 使用。 */
    public static void executeRequestF(
            HttpCapable activity, IRequestApi request, Class<? extends HttpData> clazz) {
        // The tag ties the request to the host's lifecycle. responseType tells EasyHttp which
        // class to parse the body into, even though the callback itself is typed only as HttpData.
        EasyHttp.delete(activity.getRequestTag()).api(request)
                .responseType(clazz)
                .request(new HttpCallback<HttpData>(activity.getRequestListener(), request) {
                });
    }

    /** 供 {@link HttpCapable#requestPut} 使用。 */
    public static void executeRequestH(
            HttpCapable activity, IRequestApi request, Class<? extends HttpData> clazz) {
        EasyHttp.get(activity.getRequestTag()).api(request)
                .responseType(clazz)
                .request(new HttpCallback<HttpData>(activity.getRequestListener(), request) {
                });
    }

    /** 供 {@link HttpCapable#requestPost} 使用。 */
    public static void executeRequestK(
            HttpCapable activity, IRequestApi request, Class<? extends HttpData> clazz) {
        EasyHttp.post(activity.getRequestTag()).api(request)
                .responseType(clazz)
                .request(new HttpCallback<HttpData>(activity.getRequestListener(), request) {
                });
    }

    /** 供 {@link HttpCapable#requestPostWithParams} 使用, 附带参数。 */
    public static void executeRequestKWithParams(
            HttpCapable activity, IRequestApi request, Class<? extends HttpData> clazz, Map params) {
        // json(params) sends the map as the JSON request body. The raw Map type accepts keys and
        // values of any type.
        EasyHttp.post(activity.getRequestTag()).api(request)
                .json(params)
                .responseType(clazz)
                .request(new HttpCallback<HttpData>(activity.getRequestListener(), request) {
                });
    }

    /** 供 {@link HttpCapable#requestDelete} 使用。 */
    public static void executeRequestJ(
            HttpCapable activity, IRequestApi request, Class<? extends HttpData> clazz) {
        EasyHttp.put(activity.getRequestTag()).api(request)
                .responseType(clazz)
                .request(new HttpCallback<HttpData>(activity.getRequestListener(), request) {
                });
    }

    private HttpRequests() {}
}
