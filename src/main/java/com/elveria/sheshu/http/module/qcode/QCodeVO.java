/*
 * Holds the ids a scanned code can carry, one String field each with a getter and setter; any
 * field the code did not carry stays null, and nothing here checks that only one is set.
 */
package com.elveria.sheshu.http.module.qcode;

import java.io.Serializable;

/**
 * What a scanned app QR code holds (JSON): a user, article, group, place or invitation.
 */
public class QCodeVO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String userid;
    private String article_id;
    /**
     * mapId is camelCase while the others are snake_case; a mapper that reads fields by name takes
     * each key exactly as the field is spelled.
     */
    private String mapId;
    private String place_id;
    private String invite_id;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getArticle_id() {
        return article_id;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public String getMapId() {
        return mapId;
    }

    public void setMapId(String mapId) {
        this.mapId = mapId;
    }

    public String getPlace_id() {
        return place_id;
    }

    public void setPlace_id(String place_id) {
        this.place_id = place_id;
    }

    public String getInvite_id() {
        return invite_id;
    }

    public void setInvite_id(String invite_id) {
        this.invite_id = invite_id;
    }
}
