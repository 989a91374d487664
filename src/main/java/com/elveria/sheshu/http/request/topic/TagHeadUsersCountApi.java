/*
 * Describes a request to core/v1/tag_users that sends its parameters as a JSON body and carries
 * only the tag name; the setter returns this so calls can chain.
 */
package com.elveria.sheshu.http.request.topic;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public final class TagHeadUsersCountApi implements IRequestApi,IRequestType {
    private String tag_name;

    public String getTag_name() {
        return tag_name;
    }

    public TagHeadUsersCountApi setTag_name(String tag_name) {
        this.tag_name = tag_name;
        return this;
    }

    @Override
    public String getApi() {
        return "core/v1/tag_users";
    }

    @Override
    public BodyType getType() {
        return BodyType.JSON;
    }
}
