/*
 * Describes a request to core/v1/tags sent as a form body carrying a keyword, a show-all flag and
 * paging fields, while pos stays on the object for the caller only.
 */
package com.elveria.sheshu.http.request.homepage;

import app.core.common.http.request.ApiRequest;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public final class TagsApi extends ApiRequest implements IRequestType {
    /**
     * HttpIgnore keeps this field out of the request parameters.
     */
    @HttpIgnore
    public int pos;

    public String keyword;
    public boolean is_show_all;
    /**
     * Until setPage or setPage_size changes them, the request asks for the first page of six
     * items.
     */
    public int page_size = 6;
    public int page = 1;

    public String getKeyword() {
        return keyword;
    }

    @Override
    public int getPage() {
        return page;
    }

    @Override
    public int getPage_size() {
        return page_size;
    }

    public int getPos() {
        return pos;
    }

    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }

    public boolean isIs_show_all() {
        return is_show_all;
    }

    /**
     * The setters of non-paging fields return this so calls can be chained.
     */
    public TagsApi setIs_show_all(boolean is_show_all) {
        this.is_show_all = is_show_all;
        return this;
    }

    public TagsApi setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    @Override
    public void setPage(int page) {
        this.page = page;
    }

    @Override
    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    public TagsApi setPos(int pos) {
        this.pos = pos;
        return this;
    }

    @Override
    public String getApi() {
        return "core/v1/tags";
    }
}
