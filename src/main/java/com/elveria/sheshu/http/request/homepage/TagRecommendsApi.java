package com.elveria.sheshu.http.request.homepage;

import app.core.common.http.request.ApiRequest;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * Recommended tags; pos is the feed row the answer is for and is not sent.
 */
public class TagRecommendsApi extends ApiRequest implements IRequestType {
    /** Feed row the answer is for; not sent. */
    @HttpIgnore
    private int pos;

    @Override
    public String getApi() {
        return "recommend/v1/recommend_tags";
    }

    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }

    public int getPos() {
        return pos;
    }

    public TagRecommendsApi setPos(int pos) {
        this.pos = pos;
        return this;
    }
}
