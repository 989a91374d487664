/*
 * Puts the user id into the path and sends username, sex, invite code and avatar URL as fields;
 * each setter returns this, so a screen can chain only the values it has.
 */
package com.elveria.sheshu.http.request.personal;

import app.core.common.http.request.ApiRequest;
import com.hjq.http.annotation.HttpIgnore;

/**
 * Updates the signed-in user's profile after registration. The user id goes into the path; an
 * unset avatar_url is not sent.
 */
public class ModifyPersonalApi extends ApiRequest {
    /**
     * Path-only; HttpIgnore keeps it out of the sent fields.
     */
    @HttpIgnore
    private String path_user_id;

    private String username;

    private String sex;

    private String invite_code;

    private String avatar_url;

    /**
     * The path ends at the user id itself, so an unset id yields ".../users/null".
     */
    @Override
    public String getApi() {
        return "core/v1/users/" + path_user_id;
    }

    public ModifyPersonalApi setPath_user_id(String path_user_id) {
        this.path_user_id = path_user_id;
        return this;
    }

    public ModifyPersonalApi setUsername(String username) {
        this.username = username;
        return this;
    }

    public ModifyPersonalApi setSex(String sex) {
        this.sex = sex;
        return this;
    }

    public ModifyPersonalApi setInvite_code(String invite_code) {
        this.invite_code = invite_code;
        return this;
    }

    public ModifyPersonalApi setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
        return this;
    }
}
