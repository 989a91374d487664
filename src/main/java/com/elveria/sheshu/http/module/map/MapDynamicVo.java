/*
 * Holds one article from a group or place article list as a serializable bean. Its ids, text,
 * state, creation time and counts are all strings, next to a like flag, an app-set pinned flag, a
 * picture list and nested author, place and group objects. Every value is set through its setter
 * unchecked, so an absent string or object reads as null and an absent flag as false. The string
 * counts mean any arithmetic or sorting on them needs parsing first.
 */
package com.elveria.sheshu.http.module.map;

import com.elveria.sheshu.http.module.ImginfoVO;
import com.elveria.sheshu.http.module.PlaceInfoVO;
import com.elveria.sheshu.http.module.UserInfoVO;
import java.io.Serializable;
import java.util.List;

/**
 * An article as a group's or a place's article list sends it. Unlike ArticleNewVO its counts are
 * strings.
 */
public class MapDynamicVo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String article_id;
    private String user_id;
    private String map_id;
    private String place_id;
    private String title;
    private String content;
    /**
     * Stored as free text. Nothing here restricts it to a fixed set of values.
     */
    private String state;
    /**
     * Kept as sent and never parsed here. Ordering articles by time needs parsing, or relies on
     * the sender's format sorting as text.
     */
    private String created_at;
    /**
     * Both counts are strings. Integer.parseInt on either one throws NumberFormatException for
     * null, empty or non-numeric text, so guard before adding one on a like.
     */
    private String like_count;
    private String comment_count;
    private boolean is_like;
    /**
     * Defaults to false and can be set freely, so pinning in a list comes from the app calling
     * setTop and not from the data itself.
     */
    private boolean top;
    /**
     * Null when no picture data came with the article. Callers must check for both null and an
     * empty list before taking the first picture.
     */
    private List<ImginfoVO> img_info;
    private UserInfoVO author_user_info;
    private PlaceInfoVO place_info;
    /**
     * The group this article belongs to. It is null when the sender omits it, even if map_id is
     * set.
     */
    private MapMyListVo map_info;

    public String getArticle_id() {
        return article_id;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getMap_id() {
        return map_id;
    }

    public void setMap_id(String map_id) {
        this.map_id = map_id;
    }

    public String getPlace_id() {
        return place_id;
    }

    public void setPlace_id(String place_id) {
        this.place_id = place_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getLike_count() {
        return like_count;
    }

    public void setLike_count(String like_count) {
        this.like_count = like_count;
    }

    public String getComment_count() {
        return comment_count;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    public boolean isIs_like() {
        return is_like;
    }

    public void setIs_like(boolean is_like) {
        this.is_like = is_like;
    }

    /** Same as {@link #isIs_like()}. */
    public boolean getIs_like() {
        return is_like;
    }

    /** Pinned to the top of the place; set by the app for the pinned list. */
    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public List<ImginfoVO> getImg_info() {
        return img_info;
    }

    public void setImg_info(List<ImginfoVO> img_info) {
        this.img_info = img_info;
    }

    public UserInfoVO getAuthor_user_info() {
        return author_user_info;
    }

    public void setAuthor_user_info(UserInfoVO author_user_info) {
        this.author_user_info = author_user_info;
    }

    public PlaceInfoVO getPlace_info() {
        return place_info;
    }

    public void setPlace_info(PlaceInfoVO place_info) {
        this.place_info = place_info;
    }

    public MapMyListVo getMap_info() {
        return map_info;
    }

    public void setMap_info(MapMyListVo map_info) {
        this.map_info = map_info;
    }
}
