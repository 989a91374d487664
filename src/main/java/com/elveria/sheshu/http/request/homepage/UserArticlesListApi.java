/*
 * Request for a user's articles: getApi puts the user id into the path, and @HttpIgnore keeps it
 * out of the form fields so it is not sent a second time.
 */
package com.elveria.sheshu.http.request.homepage;

import app.core.common.http.request.ApiRequest;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * One page of a user's articles. The user id goes into the path.
 */
public class UserArticlesListApi extends ApiRequest implements IRequestType {
    @HttpIgnore
    private String user_id;

    @Override
    public String getApi() {
        // setUserId must run first; otherwise the concatenation yields
        // core/v1/users/null/articles.
        return "core/v1/users/" + user_id + "/articles";
    }

    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }

    public UserArticlesListApi setUserId(String user_id) {
        this.user_id = user_id;
        return this;
    }
}
