package com.elveria.sheshu.http.request.message;

import app.core.common.http.request.ApiRequest;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * One page of the signed-in user's messages of one module (a MsgModule desc()).
 */
public class MessageListApi extends ApiRequest implements IRequestType {
    private String msg_module;

    /** Message modules; desc() is the value sent and found in each message. */
    public enum MsgModule {
        system,
        official,
        map,
        activity,
        fan,
        like,
        comment,
        article;

        /** The module value as the server spells it. */
        public String desc() {
            return name();
        }
    }

    @Override
    public String getApi() {
        return "core/v1/messages";
    }

    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }

    public String getMsg_module() {
        return msg_module;
    }

    public MessageListApi setMsg_module(String msg_module) {
        this.msg_module = msg_module;
        return this;
    }
}
