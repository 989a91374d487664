/** Stand-in for hjq EasyHttp (not served by Maven Central): the server requests go to. */
package com.hjq.http.config;

import com.hjq.http.model.BodyType;

public interface IRequestServer extends IRequestType {
    /** Prefix of every request URL, e.g. "https://api.example.com/". */
    String getHost();

    @Override
    default BodyType getType() {
        return BodyType.FORM;
    }
}
