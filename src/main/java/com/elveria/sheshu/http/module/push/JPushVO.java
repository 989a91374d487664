/*
 * Holds a push notification's kind as a String and a Target with the ids it is about; nothing maps
 * the String to JPushVOType here.
 */
package com.elveria.sheshu.http.module.push;

import java.io.Serializable;

/**
 * The extras of a push notification: its kind (a {@link JPushVOType} name) and what it is about.
 */
public class JPushVO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The enum's constants are lowercase, so JPushVOType.valueOf(type) turns "comment" into
     * comment, but throws IllegalArgumentException on "Comment" or any unknown kind and
     * NullPointerException when type is null.
     */
    private String type;
    private Target to;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Target getTo() {
        return to;
    }

    public void setTo(Target to) {
        this.to = to;
    }

    /** Kinds of push notifications. */
    public enum JPushVOType {
        comment,
        like,
        system
    }

    /** What a push is about. */
    public static class Target implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * Each id stays null unless the push carried it; the class does not demand that any be
         * set.
         */
        private String article_id;
        private String map_id;
        private String user_id;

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

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }
    }
}
