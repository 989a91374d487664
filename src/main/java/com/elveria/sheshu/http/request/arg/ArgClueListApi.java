package com.elveria.sheshu.http.request.arg;

import app.core.common.http.request.ApiRequest;
import com.hjq.http.annotation.HttpIgnore;

/**
 * The clues of an ARG game, including the final ones once it has ended. The game id goes into the path.
 */
public class ArgClueListApi extends ApiRequest {
    @HttpIgnore
    private String game_id;

    private boolean is_end;

    public ArgClueListApi(String game_id, boolean is_end) {
        this.game_id = game_id;
        this.is_end = is_end;
    }

    @Override
    public String getApi() {
        return "core/v1/arg/games/" + game_id + "/clues";
    }
}
