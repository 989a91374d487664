/*
 * Builds the create-map request: title, introduction, permission_key and city_id are sent as form
 * fields to core/v1/maps. permission_key takes the getValue string of a PermissionKey, not the
 * constant's name, so privateKey is sent as private.
 */
package com.elveria.sheshu.http.request.map;

import app.core.common.http.request.ApiRequest;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * Creates a map (group) for the signed-in user.
 */
public class CreateMapApi extends ApiRequest implements IRequestType {
    private String title;

    private String introduction;

    /**
     * A plain String, so any text is accepted; pass PermissionKey.privateKey.getValue() or
     * PermissionKey.publickey.getValue().
     */
    private String permission_key;

    /**
     * Integer rather than int, so it can stay null when no city is chosen.
     */
    private Integer city_id;

    /** Visibility of a map: private or public. */
    public enum PermissionKey {
        /**
         * Constant names differ from the sent values: privateKey gives private, publickey gives
         * public.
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
        return "core/v1/maps";
    }

    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }

    public CreateMapApi setTitle(String title) {
        this.title = title;
        return this;
    }

    public CreateMapApi setIntroduction(String introduction) {
        this.introduction = introduction;
        return this;
    }

    public CreateMapApi setPermission_key(String permission_key) {
        this.permission_key = permission_key;
        return this;
    }

    public CreateMapApi setCity_id(Integer city_id) {
        this.city_id = city_id;
        return this;
    }
}
