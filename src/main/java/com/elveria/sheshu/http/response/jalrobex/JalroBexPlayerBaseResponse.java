/*
 * Holds the current player's extra game information as one nested object, with a plain getter and
 * setter and no checks, so the field stays null until set.
 */
package com.elveria.sheshu.http.response.jalrobex;

import com.elveria.sheshu.http.module.agrgame.ExtraPlayerInfoVO;
import java.io.Serializable;

/**
 * The current player's part in a game.
 */
public class JalroBexPlayerBaseResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    private ExtraPlayerInfoVO extra_player_info;

    public ExtraPlayerInfoVO getExtra_player_info() {
        return extra_player_info;
    }

    public void setExtra_player_info(ExtraPlayerInfoVO extra_player_info) {
        this.extra_player_info = extra_player_info;
    }
}
