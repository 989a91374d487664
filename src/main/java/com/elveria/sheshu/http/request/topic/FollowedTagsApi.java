/*
 * Describes a request for the tags a user follows, with tag name and keyword as parameters and the
 * user id placed in the path instead.
 */
package com.elveria.sheshu.http.request.topic;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

public class FollowedTagsApi implements IRequestApi {
    /**
     * HttpIgnore keeps the id out of the parameters, because getApi already puts it in the path.
     */
    @HttpIgnore
    public String path_user_id;

    public String tag_name;
    public String keyword;

    @Override
    public String getApi() {
        // For a path_user_id of 42, this builds core/v1/users/42/followed_tags.
        return "core/v1/users/" + path_user_id + "/followed_tags";
    }

    public String getKeyword() {
        return keyword;
    }

    public String getPath_user_id() {
        return path_user_id;
    }

    public String getTag_name() {
        return tag_name;
    }

    public FollowedTagsApi setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public FollowedTagsApi setPath_user_id(String path_user_id) {
        this.path_user_id = path_user_id;
        return this;
    }

    public FollowedTagsApi setTag_name(String tag_name) {
        this.tag_name = tag_name;
        return this;
    }
}
