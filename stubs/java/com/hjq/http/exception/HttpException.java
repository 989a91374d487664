/** Stand-in for hjq EasyHttp (not served by Maven Central): base of the request exceptions. */
package com.hjq.http.exception;

public class HttpException extends Exception {

    public HttpException(String message) {
        super(message);
    }

}
