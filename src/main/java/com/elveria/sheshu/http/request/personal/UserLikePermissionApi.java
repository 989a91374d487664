package com.elveria.sheshu.http.request.personal;

import app.core.common.http.request.ApiRequest;

/**
 * Sets who may see the signed-in user's likes (a UserCommentPermissionApi.PermissionKey value).
 */
public class UserLikePermissionApi extends ApiRequest {
    private String like_permission;

    public UserLikePermissionApi(String like_permission) {
        this.like_permission = like_permission;
    }

    @Override
    public String getApi() {
        return "core/v1/users/me/privacy";
    }
}
