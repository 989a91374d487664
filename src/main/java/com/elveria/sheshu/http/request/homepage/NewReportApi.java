/*
 * Builds the request for the report reasons: report_module, set through the chained setter, is the
 * one form field sent to core/v1/report_types.
 */
package com.elveria.sheshu.http.request.homepage;

import app.core.common.http.request.ApiRequest;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * Fetches the report reasons offered for a module (a ReportState tip).
 */
public class NewReportApi extends ApiRequest implements IRequestType {
    private String report_module;

    @Override
    public String getApi() {
        return "core/v1/report_types";
    }

    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }

    /**
     * Returns this so the call chains into sending; the value is stored as given, unchecked.
     */
    public NewReportApi setReportModule(String report_module) {
        this.report_module = report_module;
        return this;
    }
}
