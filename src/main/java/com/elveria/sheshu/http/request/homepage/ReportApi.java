package com.elveria.sheshu.http.request.homepage;

import app.core.common.http.request.ApiRequest;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * Reports content: report_type_id is the picked reason, report_module what is reported, data the
 * reported id (article, comment or user) and comment_id the comment, where there is one.
 */
public class ReportApi extends ApiRequest implements IRequestType {
    private String report_type_id;

    private String report_module;

    private String data;

    private String comment_id;

    public ReportApi(String report_type_id, String report_module) {
        this.report_type_id = report_type_id;
        this.report_module = report_module;
    }

    /** The same with a numeric reason id (0 when no reason applies). */
    public ReportApi(int report_type_id, String report_module) {
        this(String.valueOf(report_type_id), report_module);
    }

    /** Reportable modules; sent by name. */
    public enum ReportModule {
        article,
        article_comment,
        article_comment_reply;
    }

    @Override
    public String getApi() {
        return "core/v1/reports";
    }

    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }

    public ReportApi setReport_module(String report_module) {
        this.report_module = report_module;
        return this;
    }

    public ReportApi setData(String data) {
        this.data = data;
        return this;
    }

    public ReportApi setComment_id(String comment_id) {
        this.comment_id = comment_id;
        return this;
    }
}
