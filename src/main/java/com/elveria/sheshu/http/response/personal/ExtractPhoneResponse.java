package com.elveria.sheshu.http.response.personal;

import java.io.Serializable;

/**
 * The current user's phone number, masked or not as the server sends it.
 */
public class ExtractPhoneResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
