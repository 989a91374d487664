package com.elveria.sheshu.http.request.jalrobex;

import app.core.common.http.request.ApiRequest;
import com.hjq.http.annotation.HttpIgnore;

/**
 * The signed-in player's own role in an ARG game. The game id goes into the path.
 */
public class JalroBexPlayersBaseApi extends ApiRequest {
    @HttpIgnore
    private String game_id;

    public JalroBexPlayersBaseApi(String game_id) {
        this.game_id = game_id;
    }

    @Override
    public String getApi() {
        return "core/v1/arg/games/" + game_id + "/players/me";
    }
}
