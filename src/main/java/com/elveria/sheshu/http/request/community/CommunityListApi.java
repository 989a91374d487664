package com.elveria.sheshu.http.request.community;

import app.core.common.http.request.ApiRequest;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * One page of communities for a screen (from_tab: a FromTab name); pos stays on the client.
 */
public class CommunityListApi extends ApiRequest implements IRequestType {
    private String from_tab;

    /** Feed row the answer is for; not sent. */
    @HttpIgnore
    private int pos;

    @Override
    public String getApi() {
        return "core/v1/communities";
    }

    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }

    public CommunityListApi setFrom_tab(String from_tab) {
        this.from_tab = from_tab;
        return this;
    }

    public int getPos() {
        return pos;
    }

    public CommunityListApi setPos(int pos) {
        this.pos = pos;
        return this;
    }
}
