/*
 * Plain holder for one community member: profile text, avatar URL, state and ids, plus whether
 * that member is blocked or followed. Each setter only stores its argument and each getter returns
 * it, with no checks.
 */
package com.elveria.sheshu.http.response.community.vo;

public class CommunityUserVO {
    private String about;
    /*
    头像
     */
    private String avatar_url;
    /**
     * Boolean fields default to false, so an instance whose setters were never called reads as
     * neither blocked nor followed; its strings start null.
     */
    private boolean is_blocked;
    /*
    用户是否在关注列表
     */
    private boolean is_followed;
    private String state;
    private String user_id;
    private String username;

    public String getAbout() {
        return about;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public String getState() {
        return state;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUsername() {
        return username;
    }

    public boolean isIs_blocked() {
        return is_blocked;
    }

    public boolean isIs_followed() {
        return is_followed;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public void setIs_blocked(boolean is_blocked) {
        this.is_blocked = is_blocked;
    }

    public void setIs_followed(boolean is_followed) {
        this.is_followed = is_followed;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
