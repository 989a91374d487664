/*
 * Holds seven int counters for a user's profile, each with a getter and setter and no logic; all
 * start at 0, so an unset counter and a real zero look the same.
 */
package com.elveria.sheshu.http.module.database;

import java.io.Serializable;

/**
 * The counters of a user's profile.
 */
public class UserStatisticsVO implements Serializable {
    /**
     * Fixed serial version; changing it makes earlier serialized copies fail to load.
     */
    private static final long serialVersionUID = 1L;

    private int follow_count;
    private int fans_count;
    private int follow_topic_count;
    private int article_count;
    /**
     * Like every Java int, these counters top out at 2147483647, and adding past that wraps to a
     * negative number.
     */
    private int like_count;
    private int map_count;
    private int place_count;

    /** Users they follow. */
    public int getFollow_count() {
        return follow_count;
    }

    /**
     * The setters take any int, negatives included; no check keeps a counter at or above 0.
     */
    public void setFollow_count(int follow_count) {
        this.follow_count = follow_count;
    }

    public int getFans_count() {
        return fans_count;
    }

    public void setFans_count(int fans_count) {
        this.fans_count = fans_count;
    }

    public int getFollow_topic_count() {
        return follow_topic_count;
    }

    public void setFollow_topic_count(int follow_topic_count) {
        this.follow_topic_count = follow_topic_count;
    }

    public int getArticle_count() {
        return article_count;
    }

    public void setArticle_count(int article_count) {
        this.article_count = article_count;
    }

    /** Likes their articles received. */
    public int getLike_count() {
        return like_count;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    /** Groups they are in. */
    public int getMap_count() {
        return map_count;
    }

    public void setMap_count(int map_count) {
        this.map_count = map_count;
    }

    /** Places they signed in at. */
    public int getPlace_count() {
        return place_count;
    }

    public void setPlace_count(int place_count) {
        this.place_count = place_count;
    }
}
