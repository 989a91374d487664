package com.elveria.sheshu.http.request.homepage;

import d.e.a.l.a.a_2;
import d.m.d.f.b_2;
import d.m.d.i.m_2;

public final class TagsApi extends a_2 implements m_2 {
    @b_2
    public int pos;

    public String keyword;
    public boolean is_show_all;
    /**
     * Defaults ask for the first page, counted from 1, with six tags per page.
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
    public d.m.d.m.a_2 getType() {
        return d.m.d.m.a_2.FORM;
    }

    public boolean isIs_show_all() {
        return is_show_all;
    }

    public TagsApi setIs_show_all(boolean is_show_all) {
        this.is_show_all = is_show_all;
        return this;
    }

    public TagsApi setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    /**
     * The paging setters return void to match the overridden signatures, so unlike the other
     * setters they cannot be chained.
     */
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
