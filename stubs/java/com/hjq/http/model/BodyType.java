/** Stand-in for hjq EasyHttp (not served by Maven Central): form or JSON request body. */
package com.hjq.http.model;

public enum BodyType {
    FORM,
    JSON
}
