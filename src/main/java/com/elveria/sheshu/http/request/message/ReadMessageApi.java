package com.elveria.sheshu.http.request.message;

import app.core.common.http.request.ApiRequest;

/**
 * Marks the signed-in user's messages of one module (a MsgModule desc()) as read.
 */
public class ReadMessageApi extends ApiRequest {
    private String msg_module;

    @Override
    public String getApi() {
        return "core/v1/messages/read";
    }

    public String getMsg_module() {
        return msg_module;
    }

    public ReadMessageApi setMsg_module(String msg_module) {
        this.msg_module = msg_module;
        return this;
    }
}
