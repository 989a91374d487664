package com.elveria.sheshu.http.request.postarticle;

import app.core.common.http.request.ApiRequest;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * Asks for the signed parameters of a picture upload, for one kind of picture (a Keytype name or
 * an ApiType name) of one mime type.
 */
public class UploadSignApi extends ApiRequest implements IRequestType {
    private String key_type;

    private String mime_type;

    public UploadSignApi(String key_type) {
        this.key_type = key_type;
    }

    /** Kinds of uploaded pictures; sent by name. */
    public enum Keytype {
        articles,
        user_avatar,
        map_cover,
        arg;
    }

    @Override
    public String getApi() {
        return "core/v1/upload/sign";
    }

    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }

    public String getMime_type() {
        return mime_type;
    }

    public UploadSignApi setMime_type(String mime_type) {
        this.mime_type = mime_type;
        return this;
    }
}
