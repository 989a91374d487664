package com.elveria.sheshu.http.request.personal;

import app.core.common.http.request.ApiRequest;

/**
 * Sets who may see the signed-in user's comments (a PermissionKey value). The privacy settings
 * share one path; each request sends only its own field.
 */
public class UserCommentPermissionApi extends ApiRequest {
    private String comment_permission;

    public UserCommentPermissionApi(String comment_permission) {
        this.comment_permission = comment_permission;
    }

    /** Values of a permission: private or public. */
    public enum PermissionKey {
        privateKey("private"),
        publickey("public");

        private final String value;

        PermissionKey(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    @Override
    public String getApi() {
        return "core/v1/users/me/privacy";
    }
}
