package com.elveria.sheshu.http.request.personal;

import app.core.common.http.request.ApiRequest;

/**
 * Updates the signed-in user's name; the screen sends the same text as username and nickname.
 */
public class ModifyUserNameApi extends ApiRequest {
    private String username;

    private String nickname;

    public ModifyUserNameApi(String username, String nickname) {
        this.username = username;
        this.nickname = nickname;
    }

    @Override
    public String getApi() {
        return "core/v1/users/me/name";
    }

    public String getNickname() {
        return nickname;
    }
}
