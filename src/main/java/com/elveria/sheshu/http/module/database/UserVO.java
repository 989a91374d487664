/*
 * Holds a user's profile as plain string and boolean fields: identity, phone, names and pictures,
 * personal details, home city and community, a WeChat binding, three permission strings and four
 * flags. Every field has a getter, and all but is_blocked also have a setter, so outside this
 * class is_blocked can only be filled by deserialization or reflection. is_open_watermark has two
 * getters, isIs_open_watermark and getIs_open_watermark, which read the same field. No field is
 * checked or converted, so dates and times stay strings as received.
 */
package com.elveria.sheshu.http.module.database;

import java.io.Serializable;

/**
 * The signed-in user's own profile (also another user's profile page): identity, profile fields,
 * bound accounts, privacy settings. Kept as JSON in the session.
 */
public class UserVO implements Serializable {
    /**
     * Fixed serial version; changing it makes earlier Java-serialized copies fail to load.
     */
    private static final long serialVersionUID = 1L;

    private String user_id;
    /**
     * phone is held as a string, so leading zeros and a plus sign survive; no format check is
     * done.
     */
    private String phone;
    private String username;
    private String avatar_url;
    /**
     * bg_url and avatar_url are stored as given; no address check or default picture is applied
     * here.
     */
    private String bg_url;
    private String about;
    private String sex;
    /**
     * birthday and register_time are strings as received; parse them before comparing, since
     * string order need not match date order.
     */
    private String birthday;
    private String status;
    private String state;
    /**
     * city is a plain string here, whereas CityVO carries an int id alongside its name.
     */
    private String city;
    private String register_time;
    private String belong_community_name;
    private String wechat_id;
    private String wechat_nickname;
    /**
     * The three permission fields are raw strings; only comment_permission has its value kind
     * named on its getter, and none is checked here.
     */
    private String comment_permission;
    private String like_permission;
    private String place_permission;
    /**
     * Primitive booleans default to false, so a profile missing these flags reads as not
     * watermarked, not followed and not blocked.
     */
    private boolean is_open_watermark;
    private boolean is_followed;
    private boolean is_blocked;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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

    public String getBg_url() {
        return bg_url;
    }

    public void setBg_url(String bg_url) {
        this.bg_url = bg_url;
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

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    /** A short status line. */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /** A name of AuthorInfoVO.STATE. */
    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getRegister_time() {
        return register_time;
    }

    public void setRegister_time(String register_time) {
        this.register_time = register_time;
    }

    public String getBelong_community_name() {
        return belong_community_name;
    }

    public void setBelong_community_name(String belong_community_name) {
        this.belong_community_name = belong_community_name;
    }

    public String getWechat_id() {
        return wechat_id;
    }

    public void setWechat_id(String wechat_id) {
        this.wechat_id = wechat_id;
    }

    public String getWechat_nickname() {
        return wechat_nickname;
    }

    public void setWechat_nickname(String wechat_nickname) {
        this.wechat_nickname = wechat_nickname;
    }

    /** A UserCommentPermissionApi.PermissionKey value. */
    public String getComment_permission() {
        return comment_permission;
    }

    public void setComment_permission(String comment_permission) {
        this.comment_permission = comment_permission;
    }

    public String getLike_permission() {
        return like_permission;
    }

    public void setLike_permission(String like_permission) {
        this.like_permission = like_permission;
    }

    public String getPlace_permission() {
        return place_permission;
    }

    public void setPlace_permission(String place_permission) {
        this.place_permission = place_permission;
    }

    /** Pictures posted get a watermark. */
    public boolean isIs_open_watermark() {
        return is_open_watermark;
    }

    public void setIs_open_watermark(boolean is_open_watermark) {
        this.is_open_watermark = is_open_watermark;
    }

    /** Same as {@link #isIs_open_watermark()}. */
    public boolean getIs_open_watermark() {
        return is_open_watermark;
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
}
