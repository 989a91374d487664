/*
 * Holds one recommended topic as a serializable bean with the same fields as a followed topic plus
 * an is_recommend flag: id, name, picture, article and follower counts, the current user's follow
 * state and a ListInfoVO of its articles. Fields are only stored and returned, with no checks.
 */
package com.elveria.sheshu.http.module.topic;

import com.elveria.sheshu.http.module.ArticleNewVO;
import com.elveria.sheshu.http.module.ListInfoVO;
import java.io.Serializable;

/**
 * A recommended topic with its newest articles (article_info).
 */
public class RecommendTagVo implements Serializable {
    private static final long serialVersionUID = 1L;

    private int topic_id;
    private String name;
    private String img_url;
    /**
     * The int counts default to 0 when never set, which cannot be told apart from a real count of
     * zero.
     */
    private int article_count;
    private int follow_count;
    private boolean is_followed;
    /**
     * Like is_followed, a primitive boolean that reads false when never set.
     */
    private boolean is_recommend;
    /**
     * Null until set; nothing here fills it with an empty list.
     */
    private ListInfoVO<ArticleNewVO> article_info;

    public int getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(int topic_id) {
        this.topic_id = topic_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public int getArticle_count() {
        return article_count;
    }

    public void setArticle_count(int article_count) {
        this.article_count = article_count;
    }

    public int getFollow_count() {
        return follow_count;
    }

    public void setFollow_count(int follow_count) {
        this.follow_count = follow_count;
    }

    public boolean isIs_followed() {
        return is_followed;
    }

    public void setIs_followed(boolean is_followed) {
        this.is_followed = is_followed;
    }

    public boolean isIs_recommend() {
        return is_recommend;
    }

    public void setIs_recommend(boolean is_recommend) {
        this.is_recommend = is_recommend;
    }

    public ListInfoVO<ArticleNewVO> getArticle_info() {
        return article_info;
    }

    public void setArticle_info(ListInfoVO<ArticleNewVO> article_info) {
        this.article_info = article_info;
    }
}
