/** Stand-in for hjq EasyHttp (not served by Maven Central): a DELETE request; parameters go in the query string. */
package com.hjq.http.request;

import androidx.lifecycle.LifecycleOwner;

public final class DeleteRequest extends BaseRequest<DeleteRequest> {

    public DeleteRequest(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    protected String getMethod() {
        return "DELETE";
    }
}
