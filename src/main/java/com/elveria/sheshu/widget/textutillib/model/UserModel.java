/*
 * Holds a user's name and id, both null until set, under the snake_case names as they stand. It is
 * Serializable, so it can travel in an Intent or Bundle.
 */
package com.elveria.sheshu.widget.textutillib.model;

import java.io.Serializable;

/**
 * An @user inserted into a rich text: their name and id.
 */
public class UserModel implements Serializable {
    /**
     * A fixed id lets serialized copies still be read after compatible changes to the class.
     */
    private static final long serialVersionUID = 1L;

    private String user_name;
    private String user_id;

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public UserModel() {
    }

    public UserModel(String user_name, String user_id) {
        this.user_name = user_name;
        this.user_id = user_id;
    }
}
