/*
 * Carries an article author's profile together with the viewer's relation to that author, as a
 * serializable bean. The profile is text fields, the relation is two flags, and the account state
 * is a string meant to match a STATE name. Every value comes through its setter unchecked. Unset
 * strings read back as null and unset flags as false.
 */
package com.elveria.sheshu.http.module.homepage;

import java.io.Serializable;

/**
 * The author of an ArticleVO, with the viewer's relation to them.
 */
public class AuthorInfoVO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String user_id;
    private String username;
    private String avatar_url;
    private String about;
    private String sex;
    /**
     * Stored as a plain String, not as STATE, so whatever text arrives is kept as it is. A
     * comparison against STATE should use name(), and it must handle null or a value that no
     * constant matches.
     */
    private String state;
    /**
     * Both flags default to false, so an author with no relation data reads as neither followed
     * nor blocked.
     */
    private boolean is_followed;
    private boolean is_blocked;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    /** A name of {@link STATE}. */
    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public boolean isIs_followed() {
        return is_followed;
    }

    public void setIs_followed(boolean is_followed) {
        this.is_followed = is_followed;
    }

    public boolean isIs_blocked() {
        return is_blocked;
    }

    public void setIs_blocked(boolean is_blocked) {
        this.is_blocked = is_blocked;
    }

    /** Account states of a user. */
    public enum STATE {
        /**
         * The constant names are lowercase so that name() gives the state string exactly, for
         * example "deleted".
         */
        normal,
        /** The account was cancelled. */
        deleted
    }
}
