package com.elveria.sheshu.http.model;

import com.hjq.http.config.IRequestServer;
import com.hjq.http.model.BodyType;

import app.common.ApiConfig;

/**
 * The API server every request goes to: the `debug_url` preference when one is set, else the
 * production host. Read at each request, so changing the preference takes effect at once.
 */
public class RequestServer implements IRequestServer {

    @Override
    public String getHost() {
        return ApiConfig.getBaseUrl();
    }

    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }
}
