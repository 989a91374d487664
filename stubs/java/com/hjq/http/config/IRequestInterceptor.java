/** Stand-in for hjq EasyHttp (not served by Maven Central): edits parameters and headers before a request is sent. */
package com.hjq.http.config;

import com.hjq.http.model.HttpHeaders;
import com.hjq.http.model.HttpParams;

public interface IRequestInterceptor {
    default void interceptArguments(IRequestApi api, HttpParams params, HttpHeaders headers) {
    }
}
