/** Stand-in for hjq EasyHttp (not served by Maven Central): how a body request encodes its parameters. */
package com.hjq.http.config;

import com.hjq.http.model.BodyType;

public interface IRequestType {
    BodyType getType();
}
