package com.elveria.sheshu.http.module;

import com.elveria.sheshu.http.module.map.MapMyListVo;
import java.io.Serializable;
import java.util.List;

/**
 * An article (动态) as the feed, the search and the messages send it: text, pictures, topics, the
 * author, the place it was posted at and the group (map) it belongs to. like_count is a number here,
 * unlike ArticleVO's counts.
 */
public class ArticleNewVO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String article_id;
    private String user_id;
    private String title;
    private String content;
    private String state;
    private String created_at;
    private String updated_at;
    private int like_count;
    private int comment_count;
    private int share_count;
    private boolean is_like;
    private List<ImginfoVO> img_info;
    private List<TopicInfoVO> topic_info;
    private UserInfoVO author_user_info;
    private PlaceInfoVO place_info;
    private MapMyListVo map_info;
    private transient enumDataType dataTyped;

    public String getArticle_id() {
        return article_id;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    /** Id of the author, also in author_user_info. */
    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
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

    /** One of the names of {@link state}; a normal article has "normal" or none. */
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

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public int getLike_count() {
        return like_count;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public int getComment_count() {
        return comment_count;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public int getShare_count() {
        return share_count;
    }

    public void setShare_count(int share_count) {
        this.share_count = share_count;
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

    public List<ImginfoVO> getImg_info() {
        return img_info;
    }

    public void setImg_info(List<ImginfoVO> img_info) {
        this.img_info = img_info;
    }

    public List<TopicInfoVO> getTopic_info() {
        return topic_info;
    }

    public void setTopic_info(List<TopicInfoVO> topic_info) {
        this.topic_info = topic_info;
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

    /** Set by the app on placeholder rows (empty list, empty banner); never sent. */
    public enumDataType getDataTyped() {
        return dataTyped;
    }

    public void setDataTyped(enumDataType dataTyped) {
        this.dataTyped = dataTyped;
    }

    /** Review and deletion states of an article, also used for groups and comments. */
    public enum state {
        normal,
        /** Deleted by its author. */
        self_deleted,
        /** The author's account was deleted. */
        author_deleted,
        /** Rejected by review. */
        no_pass,
        /** Waiting for review or taken down. */
        invalid
    }

    /** Kinds of placeholder rows a list shows instead of an article. */
    public enum enumDataType {
        /** The list is empty. */
        listNull,
        /** The banner above the list is empty. */
        bannerNull
    }
}
