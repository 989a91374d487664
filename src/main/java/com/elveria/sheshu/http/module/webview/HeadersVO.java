/*
 * Carries five header values (city id, device, version, pid and cookie id) as plain strings, each
 * stored and returned as is; the class fills nothing itself, so a value the caller never sets
 * reads null.
 */
package com.elveria.sheshu.http.module.webview;

import java.io.Serializable;

/**
 * The request headers the app's own requests carry, handed to a web page.
 */
public class HeadersVO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String cityId;
    private String device;
    private String version;
    private String pid;
    /**
     * Kept as a string like the others; no format or length is checked here.
     */
    private String cookieId;

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getCookieId() {
        return cookieId;
    }

    public void setCookieId(String cookieId) {
        this.cookieId = cookieId;
    }
}
