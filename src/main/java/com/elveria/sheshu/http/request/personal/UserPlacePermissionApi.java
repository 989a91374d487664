package com.elveria.sheshu.http.request.personal;

import app.core.common.http.request.ApiRequest;

/**
 * Sets who may see the signed-in user's footprint places (a UserCommentPermissionApi.PermissionKey
 * value).
 */
public class UserPlacePermissionApi extends ApiRequest {
    private String place_permission;

    public UserPlacePermissionApi(String place_permission) {
        this.place_permission = place_permission;
    }

    @Override
    public String getApi() {
        return "core/v1/users/me/privacy";
    }
}
