package com.elveria.sheshu.http.request.search;

import app.core.common.http.request.ApiRequest;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * One page of search results for a keyword, of one type (a SearchType name).
 */
public class SearchApi extends ApiRequest implements IRequestType {
    private String keyword;

    private String search_type;

    /** What to search; sent by name. */
    public enum SearchType {
        all,
        map,
        user,
        topic;
    }

    @Override
    public String getApi() {
        return "core/v1/search";
    }

    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }

    public SearchApi setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public SearchApi setSearch_type(String search_type) {
        this.search_type = search_type;
        return this;
    }
}
