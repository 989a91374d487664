/*
 * Sends one JSON body, with the picked reasons list and an optional typed reason, to a fixed
 * account path.
 */
package com.elveria.sheshu.http.request.personal;

import app.core.common.http.request.ApiRequest;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;
import java.util.List;

/**
 * Sends the reasons picked before deleting the account, plus an optional free text.
 */
public class DelReasonApi extends ApiRequest implements IRequestType {
    private List<?> reasons;

    private String reason;

    /**
     * The reasons list is fixed here; only the free-text reason has a setter, and it returns this
     * for chaining.
     */
    public DelReasonApi(List<?> reasons) {
        this.reasons = reasons;
    }

    @Override
    public String getApi() {
        return "core/v1/account/delete_reasons";
    }

    @Override
    public BodyType getType() {
        return BodyType.JSON;
    }

    public DelReasonApi setReason(String reason) {
        this.reason = reason;
        return this;
    }
}
