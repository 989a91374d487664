/*
 * Holds one board message or article comment as plain fields, each with a getter and setter;
 * nothing here is computed, validated or kept in step between fields. Both readers of is_like
 * return the one field, so a setIs_like call is seen through either name. The fixed
 * serialVersionUID keeps Java-serialized copies readable across builds only while the field types
 * stay the same.
 */
package com.elveria.sheshu.http.module.map;

import com.elveria.sheshu.http.module.UserInfoVO;
import java.io.Serializable;

/**
 * A message on a group's board, or a comment (reply) under an article: author, text, state and its
 * replies' count.
 */
public class MapMessageVo implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Field names double as keys for a mapper that reads fields by name, so renaming one changes
     * which key fills it.
     */
    private String comment_id;
    private String article_id;
    private String map_id;
    private String parent_id;
    private String content;
    private String state;
    private String created_at;
    private UserInfoVO user_info;
    /**
     * This is kept apart from user_info, so the two may name different users: the writer and the
     * one replied to.
     */
    private UserInfoVO reply_user_info;
    /**
     * The counts and flags are primitives, so a value never set reads as 0 or false rather than
     * null; a count of 0 and an absent count look the same.
     */
    private int children_count;
    private int like_count;
    private boolean is_like;
    private boolean is_top;

    public String getComment_id() {
        return comment_id;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    public String getArticle_id() {
        return article_id;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public String getMap_id() {
        return map_id;
    }

    public void setMap_id(String map_id) {
        this.map_id = map_id;
    }

    /** The message this one replies to; empty for a top-level message. */
    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /** A name of ArticleNewVO.state; normal messages have "normal" or none. */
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

    public UserInfoVO getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfoVO user_info) {
        this.user_info = user_info;
    }

    /** The author of the message replied to. */
    public UserInfoVO getReply_user_info() {
        return reply_user_info;
    }

    public void setReply_user_info(UserInfoVO reply_user_info) {
        this.reply_user_info = reply_user_info;
    }

    public int getChildren_count() {
        return children_count;
    }

    public void setChildren_count(int children_count) {
        this.children_count = children_count;
    }

    public int getLike_count() {
        return like_count;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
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

    public boolean isIs_top() {
        return is_top;
    }

    public void setIs_top(boolean is_top) {
        this.is_top = is_top;
    }
}
