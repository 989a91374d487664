package com.elveria.sheshu.http.request.arg;

import app.core.common.http.request.ApiRequest;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * Opens a discussion group of an ARG game. The game id goes into the path.
 */
public class LaunchTalkApi extends ApiRequest implements IRequestType {
    @HttpIgnore
    private String game_id;

    public LaunchTalkApi(String game_id) {
        this.game_id = game_id;
    }

    /** Prefixes of ARG group ids. */
    public enum key {
        ags_a;
    }

    @Override
    public String getApi() {
        return "core/v1/arg/games/" + game_id + "/groups";
    }

    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }
}
