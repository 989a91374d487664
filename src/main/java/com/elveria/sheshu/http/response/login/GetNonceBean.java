package com.elveria.sheshu.http.response.login;

import java.io.Serializable;

/**
 * A one-time key for the next sign-in step: nonce_key for SMS codes, state for WeChat.
 */
public class GetNonceBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String nonce_key;
    private String state;

    public String getNonce_key() {
        return nonce_key;
    }

    public void setNonce_key(String nonce_key) {
        this.nonce_key = nonce_key;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
