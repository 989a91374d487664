/** Stand-in for hjq EasyHttp's EasyConfig (not served by Maven Central): client, server, handler, interceptor, headers, retries. */
package com.toolkit.http;

import com.hjq.http.config.IRequestHandler;
import com.hjq.http.config.IRequestInterceptor;
import com.hjq.http.config.IRequestServer;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

public final class HttpManager {

    private static volatile HttpManager instance;

    private final OkHttpClient client;
    private IRequestServer server;
    private IRequestHandler handler;
    private IRequestInterceptor interceptor;
    private boolean logEnabled = true;
    private int retryCount;
    private Map<String, String> headers = new LinkedHashMap<>();

    private HttpManager(OkHttpClient client) {
        if (client == null) {
            throw new IllegalArgumentException("OkHttpClient is null");
        }
        this.client = client;
    }

    public static HttpManager with(OkHttpClient client) {
        return new HttpManager(client);
    }

    public static HttpManager getInstance() {
        HttpManager config = instance;
        if (config == null) {
            throw new IllegalStateException("HttpManager is not initialised: call HttpManager.with(client)...into() first");
        }
        return config;
    }

    /** Whether HttpLogger prints: true until a config says otherwise. */
    public static boolean isLogOn() {
        HttpManager config = instance;
        return config == null || config.logEnabled;
    }

    public HttpManager setLogEnabled(boolean enabled) {
        this.logEnabled = enabled;
        return this;
    }

    public HttpManager setServer(IRequestServer server) {
        this.server = server;
        return this;
    }

    public HttpManager setHandler(IRequestHandler handler) {
        this.handler = handler;
        return this;
    }

    public HttpManager setInterceptor(IRequestInterceptor interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    public HttpManager setRetryCount(int count) {
        if (count < 0) {
            throw new IllegalArgumentException("retry count < 0");
        }
        this.retryCount = count;
        return this;
    }

    /** Replaces the headers sent with every request. */
    public HttpManager setHeaders(Map<String, String> headers) {
        this.headers = headers == null ? new LinkedHashMap<>() : headers;
        return this;
    }

    public HttpManager addHeader(String key, String value) {
        if (key != null && value != null) {
            headers.put(key, value);
        }
        return this;
    }

    /** Makes this the configuration every request uses. */
    public void into() {
        if (server == null) {
            throw new IllegalArgumentException("The request server is null");
        }
        instance = this;
    }

    public OkHttpClient getClient() {
        return client;
    }

    public IRequestServer getServer() {
        return server;
    }

    public IRequestHandler getHandler() {
        return handler;
    }

    public IRequestInterceptor getInterceptor() {
        return interceptor;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }
}
