/*
 * Holds the changes for one map. getApi puts the map id into the path core/v1/maps/{id}, and
 * @HttpIgnore keeps it out of the fields, so title, introduction, tag_ids, permission_key, city_id
 * and img_info are what is sent. No getType is declared here, so the body type comes from
 * ApiRequest or the library default. The getters let the caller read back what it set.
 */
package com.elveria.sheshu.http.request.map;

import app.core.common.http.request.ApiRequest;
import com.hjq.http.annotation.HttpIgnore;
import java.util.List;

/**
 * Updates a map. The map id goes into the path; tag_ids and img_info go as JSON text.
 */
public class EditMapApi extends ApiRequest {
    /**
     * setPath_map_id must come before sending; unset, the path becomes core/v1/maps/null.
     */
    @HttpIgnore
    private String path_map_id;

    private String title;

    private String introduction;

    private List<Integer> tag_ids;

    /**
     * Expects a getValue string of PermissionKey, such as public, not the constant name publickey.
     */
    private String permission_key;

    private Integer city_id;

    /** The cover picture (an image info object), when one is set. */
    private Object img_info;

    /** Visibility of a map: private or public. */
    public enum PermissionKey {
        /**
         * Same two values as CreateMapApi.PermissionKey, but a separate enum; a change to one is
         * not reflected in the other.
         */
        privateKey("private"),
        publickey("public");

        private final String value;

        PermissionKey(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    @Override
    public String getApi() {
        return "core/v1/maps/" + path_map_id;
    }

    public String getPath_map_id() {
        return path_map_id;
    }

    public EditMapApi setPath_map_id(String path_map_id) {
        this.path_map_id = path_map_id;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public EditMapApi setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getIntroduction() {
        return introduction;
    }

    public EditMapApi setIntroduction(String introduction) {
        this.introduction = introduction;
        return this;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this request.
     */
    public List<Integer> getTag_ids() {
        return tag_ids;
    }

    public EditMapApi setTag_ids(List<Integer> tag_ids) {
        this.tag_ids = tag_ids;
        return this;
    }

    public String getPermission_key() {
        return permission_key;
    }

    public EditMapApi setPermission_key(String permission_key) {
        this.permission_key = permission_key;
        return this;
    }

    public Integer getCity_id() {
        return city_id;
    }

    public EditMapApi setCity_id(Integer city_id) {
        this.city_id = city_id;
        return this;
    }

    /**
     * Typed Object, so the caller casts it back to the image info type it stored.
     */
    public Object getImg_info() {
        return img_info;
    }

    public EditMapApi setImg_info(Object img_info) {
        this.img_info = img_info;
        return this;
    }
}
