/*
 * Each field has a getter and a chained setter; the caller fills them all, adds the file and sends
 * the request as a form to whatever host it was given.
 */
package com.elveria.sheshu.http.request.postarticle;

import app.core.common.http.request.ApiRequest;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;
import java.io.File;

/**
 * Uploads one picture to the storage host handed out by UploadSignApi, as a multipart form with
 * the signed fields. The host is the address posted to, not a field.
 */
public class UploadImgApi extends ApiRequest implements IRequestType {
    /**
     * Ignored as a field; only getApi reads it, so it must be set before sending.
     */
    @HttpIgnore
    private String host;

    /**
     * key, policy, ak, acl, callback, signature and success_action_status are plain strings sent
     * under these exact names, so renaming a field changes what is posted.
     */
    private String key;

    private String policy;

    private String ak;

    private String acl;

    private String callback;

    private String signature;

    private String success_action_status;

    /**
     * The picture itself, sent alongside the signed fields in the same form.
     */
    private File file;

    /**
     * Returns host unchanged, so the request goes wherever setHost pointed it.
     */
    @Override
    public String getApi() {
        return host;
    }

    /**
     * Form body, so the signed fields and the file travel together in one form.
     */
    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }

    public String getHost() {
        return host;
    }

    public UploadImgApi setHost(String host) {
        this.host = host;
        return this;
    }

    public String getKey() {
        return key;
    }

    public UploadImgApi setKey(String key) {
        this.key = key;
        return this;
    }

    public String getPolicy() {
        return policy;
    }

    public UploadImgApi setPolicy(String policy) {
        this.policy = policy;
        return this;
    }

    public String getAk() {
        return ak;
    }

    public UploadImgApi setAk(String ak) {
        this.ak = ak;
        return this;
    }

    public String getAcl() {
        return acl;
    }

    public UploadImgApi setAcl(String acl) {
        this.acl = acl;
        return this;
    }

    public String getCallback() {
        return callback;
    }

    public UploadImgApi setCallback(String callback) {
        this.callback = callback;
        return this;
    }

    public String getSignature() {
        return signature;
    }

    public UploadImgApi setSignature(String signature) {
        this.signature = signature;
        return this;
    }

    public String getSuccess_action_status() {
        return success_action_status;
    }

    public UploadImgApi setSuccess_action_status(String success_action_status) {
        this.success_action_status = success_action_status;
        return this;
    }

    public File getFile() {
        return file;
    }

    public UploadImgApi setFile(File file) {
        this.file = file;
        return this;
    }
}
