package com.elveria.sheshu.http.module;

import java.io.Serializable;

/**
 * One tab of the home tab bar: its title, and whether it is the city tab (shown with the address
 * icon).
 */
public class MyBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String title;
    private boolean address;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isAddress() {
        return address;
    }

    public void setAddress(boolean address) {
        this.address = address;
    }

    public MyBean() {
    }

    public MyBean(String title, boolean address) {
        this.title = title;
        this.address = address;
    }
}
