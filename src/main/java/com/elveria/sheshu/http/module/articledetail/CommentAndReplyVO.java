package com.elveria.sheshu.http.module.articledetail;

import java.io.Serializable;
import java.util.List;

/**
 * A comment of an ArticleVO with its replies (comment_reply). The detail screen flattens the replies
 * into the list and marks each with its parent's author (parentName, parent_id) and the list it is in
 * (type: 1 hot, 2 all, 3 the empty placeholder).
 */
public class CommentAndReplyVO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String article_id;
    private String comment_id;
    private String comment_content;
    private String comment_created_at;
    private String comment_user_id;
    private String comment_username;
    private String comment_user_avatar_url;
    private String comment_like_count;
    private String comment_reply_count;
    private boolean is_like;
    private List<CommentAndReplyVO> comment_reply;
    private transient String parent_id;
    private transient String parentName;
    private transient int type;

    public String getArticle_id() {
        return article_id;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public String getComment_id() {
        return comment_id;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    public String getComment_content() {
        return comment_content;
    }

    public void setComment_content(String comment_content) {
        this.comment_content = comment_content;
    }

    public String getComment_created_at() {
        return comment_created_at;
    }

    public void setComment_created_at(String comment_created_at) {
        this.comment_created_at = comment_created_at;
    }

    public String getComment_user_id() {
        return comment_user_id;
    }

    public void setComment_user_id(String comment_user_id) {
        this.comment_user_id = comment_user_id;
    }

    public String getComment_username() {
        return comment_username;
    }

    public void setComment_username(String comment_username) {
        this.comment_username = comment_username;
    }

    public String getComment_user_avatar_url() {
        return comment_user_avatar_url;
    }

    public void setComment_user_avatar_url(String comment_user_avatar_url) {
        this.comment_user_avatar_url = comment_user_avatar_url;
    }

    public String getComment_like_count() {
        return comment_like_count;
    }

    public void setComment_like_count(String comment_like_count) {
        this.comment_like_count = comment_like_count;
    }

    public String getComment_reply_count() {
        return comment_reply_count;
    }

    public void setComment_reply_count(String comment_reply_count) {
        this.comment_reply_count = comment_reply_count;
    }

    public boolean isIs_like() {
        return is_like;
    }

    public void setIs_like(boolean is_like) {
        this.is_like = is_like;
    }

    public List<CommentAndReplyVO> getComment_reply() {
        return comment_reply;
    }

    public void setComment_reply(List<CommentAndReplyVO> comment_reply) {
        this.comment_reply = comment_reply;
    }

    /** Set by the app on replies: the user id of the author replied to. */
    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    /** Set by the app on replies: the name of the author replied to. */
    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    /** Set by the app; never sent. */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
