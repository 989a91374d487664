package com.elveria.sheshu.http.request.homepage;

import app.core.common.http.request.ApiRequest;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * One page of the article list of a community or navigation item. pos (the feed row the answer
 * belongs to) and flag (set on load-more requests) stay on the client.
 */
public class ArticlesListApi extends ApiRequest implements IRequestType {
    private Integer nav_item_id;

    private String community_id;

    private String article_source;

    /** Feed row the answer is for; not sent. */
    @HttpIgnore
    private int pos;

    /** Set on load-more requests; not sent. */
    @HttpIgnore
    private boolean flag;

    /** Fixed navigation items and their ids. */
    public enum NAV_ITEM_ID {
        NEWEST(1);

        private final int id;

        NAV_ITEM_ID(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /** Moves on to the next page. */
    public void addPage() {
        page++;
    }

    @Override
    public String getApi() {
        return "core/v1/articles";
    }

    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }

    public ArticlesListApi setNav_item_id(Integer nav_item_id) {
        this.nav_item_id = nav_item_id;
        return this;
    }

    public ArticlesListApi setCommunity_id(String community_id) {
        this.community_id = community_id;
        return this;
    }

    public ArticlesListApi setArticle_source(String article_source) {
        this.article_source = article_source;
        return this;
    }

    public int getPos() {
        return pos;
    }

    public ArticlesListApi setPos(int pos) {
        this.pos = pos;
        return this;
    }

    public boolean isFlag() {
        return flag;
    }

    public ArticlesListApi setFlag(boolean flag) {
        this.flag = flag;
        return this;
    }
}
