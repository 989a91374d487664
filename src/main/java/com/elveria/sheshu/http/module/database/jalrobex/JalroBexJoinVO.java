package com.elveria.sheshu.http.module.database.jalrobex;

import java.io.Serializable;

/**
 * A game the current user has joined, kept locally: whether they already drew their identity.
 */
public class JalroBexJoinVO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String game_id;
    private boolean is_extracted_identity;

    public String getGame_id() {
        return game_id;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public boolean isIs_extracted_identity() {
        return is_extracted_identity;
    }

    public void setIs_extracted_identity(boolean is_extracted_identity) {
        this.is_extracted_identity = is_extracted_identity;
    }

    /** Same as {@link #isIs_extracted_identity()}. */
    public boolean getIs_extracted_identity() {
        return is_extracted_identity;
    }
}
