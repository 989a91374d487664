/*
 * Sends data and device_type as form fields to a fixed account path; both have chained setters,
 * and neither is required by this class, so an unset one stays null.
 */
package com.elveria.sheshu.http.request.personal;

import app.core.common.http.request.ApiRequest;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * Removes a third-party account binding from the signed-in user.
 */
public class UnbindApi extends ApiRequest implements IRequestType {
    private String data;

    private String device_type;

    /**
     * Fixed path: no id goes into it.
     */
    @Override
    public String getApi() {
        return "core/v1/account/unbind";
    }

    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }

    public UnbindApi setData(String data) {
        this.data = data;
        return this;
    }

    public UnbindApi setDevice_type(String device_type) {
        this.device_type = device_type;
        return this;
    }
}
