/** Stand-in for hjq EasyHttp (not served by Maven Central): a request; its fields are the parameters. */
package com.hjq.http.config;

public interface IRequestApi {
    /** Path appended to the server host, or a full http(s) URL. */
    String getApi();
}
