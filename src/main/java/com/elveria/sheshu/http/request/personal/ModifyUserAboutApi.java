/*
 * Sends the about text, given once in the constructor, to a fixed "me" path; getAbout lets a
 * caller read back what was sent.
 */
package com.elveria.sheshu.http.request.personal;

import app.core.common.http.request.ApiRequest;

/**
 * Updates the signed-in user's self-introduction.
 */
public class ModifyUserAboutApi extends ApiRequest {
    private String about;

    public ModifyUserAboutApi(String about) {
        this.about = about;
    }

    @Override
    public String getApi() {
        return "core/v1/users/me/about";
    }

    public String getAbout() {
        return about;
    }
}
