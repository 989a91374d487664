package com.elveria.sheshu.http.module.agrgame;

import java.io.Serializable;

/**
 * The current player's part in a game: role is a {@link RoleType}'s number.
 */
public class ExtraPlayerInfoVO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String game_id;
    private String user_id;
    private int role;
    private boolean is_extracted_identity;

    public String getGame_id() {
        return game_id;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public boolean isIs_extracted_identity() {
        return is_extracted_identity;
    }

    public void setIs_extracted_identity(boolean is_extracted_identity) {
        this.is_extracted_identity = is_extracted_identity;
    }

    /** The two sides of a game. */
    public enum RoleType {
        /** The red side. */
        killer(1),
        /** The blue side. */
        detective(2);

        private final int rloeInt;

        RoleType(int rloeInt) {
            this.rloeInt = rloeInt;
        }

        /** The number the server uses for this role. */
        public int getRloeInt() {
            return rloeInt;
        }
    }
}
