/** Stand-in for hjq EasyHttp (not served by Maven Central): a POST request; parameters go in the body. */
package com.hjq.http.request;

import androidx.lifecycle.LifecycleOwner;

public final class PostRequest extends BodyRequest<PostRequest> {

    public PostRequest(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    protected String getMethod() {
        return "POST";
    }
}
