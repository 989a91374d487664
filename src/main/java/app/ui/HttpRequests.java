package app.ui;

import com.elveria.sheshu.http.model.HttpData;

import java.util.Map;

/**
 * HTTP 请求的静态实现——{@link HttpCapable} 的默认方法委托至此。
 * 每个请求都使用宿主的请求标签与回调监听。
 */
public final class HttpRequests {

    /** 供 {@link HttpCapable#requestGet} 使用。 */
    public static void executeRequestF(
            HttpCapable activity, d.m.d.i.c_2 request, Class<? extends HttpData> clazz) {
        ((d.m.d.n.f_2) ((d.m.d.n.f_2) d.m.d.c_2.d(activity.getRequestTag()).a(request))
                .v(clazz))
                .r(new d.m.d.l.a_2<HttpData>(activity.getRequestListener(), request) {
                });
    }

    /** 供 {@link HttpCapable#requestPut} 使用。 */
    public static void executeRequestH(
            HttpCapable activity, d.m.d.i.c_2 request, Class<? extends HttpData> clazz) {
        ((d.m.d.n.h_2) ((d.m.d.n.h_2) d.m.d.c_2.f(activity.getRequestTag()).a(request))
                .v(clazz))
                .r(new d.m.d.l.a_2<HttpData>(activity.getRequestListener(), request) {
                });
    }

    /** 供 {@link HttpCapable#requestPost} 使用。 */
    public static void executeRequestK(
            HttpCapable activity, d.m.d.i.c_2 request, Class<? extends HttpData> clazz) {
        ((d.m.d.n.k_2) ((d.m.d.n.k_2) d.m.d.c_2.i(activity.getRequestTag()).a(request))
                .v(clazz))
                .r(new d.m.d.l.a_2<HttpData>(activity.getRequestListener(), request) {
                });
    }

    /** 供 {@link HttpCapable#requestPostWithParams} 使用, 附带参数。 */
    public static void executeRequestKWithParams(
            HttpCapable activity, d.m.d.i.c_2 request, Class<? extends HttpData> clazz, Map params) {
        ((d.m.d.n.k_2) ((d.m.d.n.k_2) ((d.m.d.n.k_2) d.m.d.c_2.i(activity.getRequestTag()).a(request))
                .C(params))
                .v(clazz))
                .r(new d.m.d.l.a_2<HttpData>(activity.getRequestListener(), request) {
                });
    }

    /** 供 {@link HttpCapable#requestDelete} 使用。 */
    public static void executeRequestJ(
            HttpCapable activity, d.m.d.i.c_2 request, Class<? extends HttpData> clazz) {
        ((d.m.d.n.l_2) ((d.m.d.n.l_2) d.m.d.c_2.j(activity.getRequestTag()).a(request))
                .v(clazz))
                .r(new d.m.d.l.a_2<HttpData>(activity.getRequestListener(), request) {
                });
    }

    /**
     * Not instantiable. The five methods differ only in which d.m.d.c_2 call they start from (d,
     * f, i, j), and the params variant adds C(params) before v(clazz). Each anonymous a_2
     * overrides nothing; it just binds the host's listener and the request.
     */
    private HttpRequests() {}
}
