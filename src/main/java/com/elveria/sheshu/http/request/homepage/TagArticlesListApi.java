package com.elveria.sheshu.http.request.homepage;

import app.core.common.http.request.ApiRequest;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * One page of a tag's articles; pos is the tag's row on the client and is not sent.
 */
public class TagArticlesListApi extends ApiRequest implements IRequestType {
    private String tag_name;

    /** Row of the tag on the client; not sent. */
    @HttpIgnore
    private int pos;

    @Override
    public String getApi() {
        return "core/v1/tag_articles";
    }

    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }

    public TagArticlesListApi setTag_name(String tag_name) {
        this.tag_name = tag_name;
        return this;
    }

    public int getPos() {
        return pos;
    }

    public TagArticlesListApi setPos(int pos) {
        this.pos = pos;
        return this;
    }
}
