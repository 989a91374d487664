/*
 * Records which page an article was opened from, as three string ids in a serializable bean. Each
 * underscore field name matches its getter and setter name one to one. No value is checked or
 * defaulted, so any field left unset reads back as null.
 */
package com.elveria.sheshu.http.module.database.trace;

import java.io.Serializable;

/**
 * A tracked opening of an article: from which page.
 */
public class DynamicArticleDetailVO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String page_name;
    private String article_id;
    /**
     * Nothing in this class links this id to article_id. Each one is set on its own, and either
     * can be null while the other is filled.
     */
    private String moment_id;

    public String getPage_name() {
        return page_name;
    }

    public void setPage_name(String page_name) {
        this.page_name = page_name;
    }

    public String getArticle_id() {
        return article_id;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public String getMoment_id() {
        return moment_id;
    }

    public void setMoment_id(String moment_id) {
        this.moment_id = moment_id;
    }
}
