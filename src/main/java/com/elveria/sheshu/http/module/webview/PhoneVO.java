package com.elveria.sheshu.http.module.webview;

import java.io.Serializable;

/**
 * A web page's request to call a number.
 */
public class PhoneVO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
