package com.elveria.sheshu.http.module;

import java.io.Serializable;

/**
 * A user as others see them (authors, members, search results): name, avatar, about, state and the
 * viewer's relation. The follow flag is read and written as is_followed() / set_followed() (Kotlin:
 * is_followed) as well as isIs_followed() / setIs_followed().
 */
public class UserInfoVO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String user_id;
    private String username;
    private String avatar_url;
    private String about;
    private String sex;
    private String state;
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

    /** A name of AuthorInfoVO.STATE; "deleted" for a cancelled account. */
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

    /** Same as {@link #isIs_followed()}. */
    public boolean is_followed() {
        return is_followed;
    }

    /** Same as {@link #setIs_followed(boolean)}. */
    public void set_followed(boolean is_followed) {
        this.is_followed = is_followed;
    }

    public boolean isIs_blocked() {
        return is_blocked;
    }

    public void setIs_blocked(boolean is_blocked) {
        this.is_blocked = is_blocked;
    }
}
