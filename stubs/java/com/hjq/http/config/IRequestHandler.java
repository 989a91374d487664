/** Stand-in for hjq EasyHttp (not served by Maven Central): turns HTTP responses into results or errors. */
package com.hjq.http.config;

import androidx.lifecycle.LifecycleOwner;

import java.lang.reflect.Type;

import okhttp3.Response;

public interface IRequestHandler {
    /** Runs on a worker thread; the returned object is handed to the listener, a thrown exception to requestFail. */
    Object requestSucceed(LifecycleOwner lifecycle, IRequestApi api, Response response, Type type) throws Exception;

    /** Maps a failure (network error or an exception thrown by requestSucceed) to the exception the listener gets. */
    Exception requestFail(LifecycleOwner lifecycle, IRequestApi api, Exception e);
}
