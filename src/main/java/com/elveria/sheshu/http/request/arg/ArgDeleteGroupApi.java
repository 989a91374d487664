package com.elveria.sheshu.http.request.arg;

import app.core.common.http.request.ApiRequest;
import com.hjq.http.annotation.HttpIgnore;

/**
 * Deletes a discussion group of an ARG game. Both ids go into the path.
 */
public class ArgDeleteGroupApi extends ApiRequest {
    @HttpIgnore
    private String game_id;

    @HttpIgnore
    private String group_id;

    public ArgDeleteGroupApi(String game_id, String group_id) {
        this.game_id = game_id;
        this.group_id = group_id;
    }

    @Override
    public String getApi() {
        return "core/v1/arg/games/" + game_id + "/groups/" + group_id;
    }
}
