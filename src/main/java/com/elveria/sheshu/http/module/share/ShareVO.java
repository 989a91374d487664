package com.elveria.sheshu.http.module.share;

import com.elveria.sheshu.http.module.ArticleNewVO;

import java.io.Serializable;

/**
 * What is shared to a platform: title, description, picture and link, and the ids of what is shared.
 * The members are public because Kotlin callers assign them inside apply {}; the setters return this
 * for chaining.
 */
public class ShareVO implements Serializable {
    private static final long serialVersionUID = 1L;

    /** Id of what is shared (article, group, place or user). */
    public String id;
    public String title;
    public String desc;
    public String imgUrl;
    public String shareUrl;
    public String map_id;
    public String article_id;
    public String place_id;
    /** The user whose page is shared. */
    public String path_user_id;
    /** The activity shared, when sharing one. */
    public String activityId;
    /** The article shared, when sharing one. */
    public ArticleNewVO articleNewVO;

    public String getId() {
        return id;
    }

    public ShareVO setId(String id) {
        this.id = id;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public ShareVO setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getDesc() {
        return desc;
    }

    public ShareVO setDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public ShareVO setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
        return this;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public ShareVO setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
        return this;
    }

    public String getMap_id() {
        return map_id;
    }

    public ShareVO setMap_id(String map_id) {
        this.map_id = map_id;
        return this;
    }

    public String getArticle_id() {
        return article_id;
    }

    public ShareVO setArticle_id(String article_id) {
        this.article_id = article_id;
        return this;
    }

    public String getPlace_id() {
        return place_id;
    }

    public ShareVO setPlace_id(String place_id) {
        this.place_id = place_id;
        return this;
    }

    public String getPath_user_id() {
        return path_user_id;
    }

    public ShareVO setPath_user_id(String path_user_id) {
        this.path_user_id = path_user_id;
        return this;
    }

    public String getActivityId() {
        return activityId;
    }

    public ShareVO setActivityId(String activityId) {
        this.activityId = activityId;
        return this;
    }

    public ArticleNewVO getArticleNewVO() {
        return articleNewVO;
    }

    public ShareVO setArticleNewVO(ArticleNewVO articleNewVO) {
        this.articleNewVO = articleNewVO;
        return this;
    }
}
