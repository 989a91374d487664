package com.elveria.sheshu.http.request.personal;

import app.core.common.http.request.ApiRequest;

/**
 * Turns the watermark on the signed-in user's pictures on or off.
 */
public class WatermarkPermissionApi extends ApiRequest {
    private boolean is_open_watermark;

    public WatermarkPermissionApi(boolean is_open_watermark) {
        this.is_open_watermark = is_open_watermark;
    }

    @Override
    public String getApi() {
        return "core/v1/users/me/privacy";
    }
}
