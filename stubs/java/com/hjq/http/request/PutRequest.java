/** Stand-in for hjq EasyHttp (not served by Maven Central): a PUT request; parameters go in the body. */
package com.hjq.http.request;

import androidx.lifecycle.LifecycleOwner;

public final class PutRequest extends BodyRequest<PutRequest> {

    public PutRequest(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    protected String getMethod() {
        return "PUT";
    }
}
