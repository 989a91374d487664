/** Stand-in for hjq EasyHttp's EasyConfig (not served by Maven Central): client, server, handler, interceptor, headers, retries. */
package com.hjq.http;

import com.hjq.http.config.IRequestHandler;
import com.hjq.http.config.IRequestInterceptor;
import com.hjq.http.config.IRequestServer;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

public final class EasyConfig {

    private static volatile EasyConfig instance;

    private final OkHttpClient client;
    private IRequestServer server;
    private IRequestHandler handler;
    private IRequestInterceptor interceptor;
    private boolean logEnabled = true;
    private int retryCount;
    private Map<String, String> headers = new LinkedHashMap<>();

    private EasyConfig(OkHttpClient client) {
        if (client == null) {
            throw new IllegalArgumentException("OkHttpClient is null");
        }
        this.client = client;
    }

    public static EasyConfig with(OkHttpClient client) {
        return new EasyConfig(client);
    }

    public static EasyConfig getInstance() {
        EasyConfig config = instance;
        if (config == null) {
            throw new IllegalStateException("EasyConfig is not initialised: call EasyConfig.with(client)...into() first");
        }
        return config;
    }

    /** Whether EasyLog prints: true until a config says otherwise. */
    public static boolean isLogOn() {
        EasyConfig config = instance;
        return config == null || config.logEnabled;
    }

    public EasyConfig setLogEnabled(boolean enabled) {
        this.logEnabled = enabled;
        return this;
    }

    public EasyConfig setServer(IRequestServer server) {
        this.server = server;
        return this;
    }

    public EasyConfig setHandler(IRequestHandler handler) {
        this.handler = handler;
        return this;
    }

    public EasyConfig setInterceptor(IRequestInterceptor interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    /**
     * No retry delay can be set here, unlike EasyHttp's setRetryTime, so retries in this stub are
     * sent straight away.
     */
    public EasyConfig setRetryCount(int count) {
        if (count < 0) {
            throw new IllegalArgumentException("retry count < 0");
        }
        this.retryCount = count;
        return this;
    }

    /** Replaces the headers sent with every request. */
    public EasyConfig setHeaders(Map<String, String> headers) {
        this.headers = headers == null ? new LinkedHashMap<>() : headers;
        return this;
    }

    public EasyConfig addHeader(String key, String value) {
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
