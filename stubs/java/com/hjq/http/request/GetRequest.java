/** Stand-in for hjq EasyHttp (not served by Maven Central): a GET request; parameters go in the query string. */
package com.hjq.http.request;

import androidx.lifecycle.LifecycleOwner;

public final class GetRequest extends BaseRequest<GetRequest> {

    public GetRequest(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    protected String getMethod() {
        return "GET";
    }
}
