/*
 * Builds a paged request to core/v1/tag_users whose tag name, page and page size all travel in the
 * query string that getApi assembles. The page values live in fields inherited from ApiRequest,
 * which the overrides here read and write directly, so they must be set before getApi runs.
 */
package com.elveria.sheshu.http.request.topic;

import app.core.common.http.request.ApiRequest;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class TagUsersApi extends ApiRequest implements IRequestType {
    // Sent in the URL built by getApi(), not as a form parameter
    @HttpIgnore
    private String tag_name;

    public String getTag_name() {
        return tag_name;
    }

    public TagUsersApi setTag_name(String tag_name) {
        this.tag_name = tag_name;
        return this;
    }

    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }

    @Override
    public String getApi() {
        // Example: tag a b&c with page 2 and size 20 gives
        // core/v1/tag_users?tag_name=a+b%26c&page=2&page_size=20.
        return "core/v1/tag_users"+
                "?tag_name="+encodeQueryValue(tag_name)+
                "&page="+page+
                "&page_size=" + page_size;
    }

    /**
     * A null tag becomes the text null. Every Java platform must support UTF-8, so the rethrow is
     * not expected to run.
     */
    private static String encodeQueryValue(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public int getPage() {
        return page;
    }

    @Override
    public int getPage_size() {
        return page_size;
    }

    @Override
    public void setPage(int page) {
        this.page = page;
    }

    @Override
    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }
}
