/*
 * Carries every value the app needs to post a picture straight to the storage host: the host
 * address, the target folder, and the access, policy, signature, callback and status fields that
 * go along as form values. Each field has a plain getter and setter, and the values only make
 * sense together, as one signed set from the same reply.
 */
package com.elveria.sheshu.http.response.postarticle;

import java.io.Serializable;

/**
 * A signed upload policy for the storage host: a picture is uploaded (multipart POST to host) with
 * these values, under key + "/" + its file name.
 */
public class UploadSignResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Address the multipart POST goes to.
     */
    private String host;
    private String key;
    private String acl;
    private String ak;
    private String callback;
    private String policy;
    private String signature;
    /**
     * Kept as a String, not a number, so it is handed on exactly as the server sent it.
     */
    private String success_action_status;

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    /** The folder the pictures go into. */
    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getAcl() {
        return acl;
    }

    public void setAcl(String acl) {
        this.acl = acl;
    }

    public String getAk() {
        return ak;
    }

    public void setAk(String ak) {
        this.ak = ak;
    }

    public String getCallback() {
        return callback;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

    public String getPolicy() {
        return policy;
    }

    public void setPolicy(String policy) {
        this.policy = policy;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getSuccess_action_status() {
        return success_action_status;
    }

    public void setSuccess_action_status(String success_action_status) {
        this.success_action_status = success_action_status;
    }
}
