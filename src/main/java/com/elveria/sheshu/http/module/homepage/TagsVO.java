package com.elveria.sheshu.http.module.homepage;

import com.elveria.sheshu.http.module.ArticleVO;
import java.io.Serializable;
import java.util.List;

/**
 * A topic tag as the community and topic lists send it. dynamic holds a few of its articles, filled
 * in by the app for the hot topic cards.
 */
public class TagsVO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    private String img_url;
    private String article_id;
    private int article_count;
    private boolean is_followed;
    private transient List<ArticleVO> dynamic;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    /** The tag's id as the follow requests take it. */
    public String getArticle_id() {
        return article_id;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public int getArticle_count() {
        return article_count;
    }

    public void setArticle_count(int article_count) {
        this.article_count = article_count;
    }

    public boolean isIs_followed() {
        return is_followed;
    }

    public void setIs_followed(boolean is_followed) {
        this.is_followed = is_followed;
    }

    /** Set by the app; never sent. */
    public List<ArticleVO> getDynamic() {
        return dynamic;
    }

    public void setDynamic(List<ArticleVO> dynamic) {
        this.dynamic = dynamic;
    }
}
