/** Stand-in for hjq EasyHttp (not served by Maven Central): the server answered with an error; keeps the response. */
package com.hjq.http.exception;

import okhttp3.Response;

public class ResponseException extends HttpException {

    private final Response response;

    public ResponseException(String message, Response response) {
        super(message);
        this.response = response;
    }

    public Response getResponse() {
        return response;
    }
}
