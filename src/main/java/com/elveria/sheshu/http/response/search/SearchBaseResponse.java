/*
 * Groups search results into five separate kinds, namely articles, groups, users, topics and
 * places, each held as a ListInfoVO of its own item type. Because the class extends the raw
 * HttpData, the inherited data slot has no element type, and the results sit in these five fields
 * instead. Each field has a plain getter and setter, and any kind that is never set stays null.
 */
package com.elveria.sheshu.http.response.search;

import com.elveria.sheshu.http.model.HttpData;
import com.elveria.sheshu.http.module.ArticleNewVO;
import com.elveria.sheshu.http.module.ListInfoVO;
import com.elveria.sheshu.http.module.TopicInfoVO;
import com.elveria.sheshu.http.module.map.MapMyListVo;
import com.elveria.sheshu.http.module.search.SearchInfoUserInfo;
import com.elveria.sheshu.http.module.search.SearchPlaceinfo;

/**
 * Search results by kind; each kind is a list with its full count. Its data object's members are read
 * into this reply (the class binds no data type).
 */
public class SearchBaseResponse extends HttpData {
    /**
     * The five fields are independent; a caller using one kind should check it for null before
     * reading its list or count.
     */
    private ListInfoVO<ArticleNewVO> article_info;
    private ListInfoVO<MapMyListVo> map_info;
    private ListInfoVO<SearchInfoUserInfo> user_info;
    private ListInfoVO<TopicInfoVO> topic_info;
    private ListInfoVO<SearchPlaceinfo> place_info;

    public ListInfoVO<ArticleNewVO> getArticle_info() {
        return article_info;
    }

    public void setArticle_info(ListInfoVO<ArticleNewVO> article_info) {
        this.article_info = article_info;
    }

    public ListInfoVO<MapMyListVo> getMap_info() {
        return map_info;
    }

    public void setMap_info(ListInfoVO<MapMyListVo> map_info) {
        this.map_info = map_info;
    }

    public ListInfoVO<SearchInfoUserInfo> getUser_info() {
        return user_info;
    }

    public void setUser_info(ListInfoVO<SearchInfoUserInfo> user_info) {
        this.user_info = user_info;
    }

    public ListInfoVO<TopicInfoVO> getTopic_info() {
        return topic_info;
    }

    public void setTopic_info(ListInfoVO<TopicInfoVO> topic_info) {
        this.topic_info = topic_info;
    }

    public ListInfoVO<SearchPlaceinfo> getPlace_info() {
        return place_info;
    }

    public void setPlace_info(ListInfoVO<SearchPlaceinfo> place_info) {
        this.place_info = place_info;
    }
}
