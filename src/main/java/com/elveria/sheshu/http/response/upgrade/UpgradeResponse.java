/*
 * Each of the four values has a plain getter and setter with no checks; the version is kept as a
 * String, so comparing it with the installed version is left to the caller.
 */
package com.elveria.sheshu.http.response.upgrade;

import java.io.Serializable;

/**
 * The newest release of the app: its version, whether updating is forced, what changed and where to get it.
 */
public class UpgradeResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    private String version;
    /**
     * Being a primitive, it reads false rather than null when never set.
     */
    private boolean is_force_update;
    private String update_log;
    /**
     * Where the new release is fetched from, held as plain text.
     */
    private String download_url;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public boolean isIs_force_update() {
        return is_force_update;
    }

    public void setIs_force_update(boolean is_force_update) {
        this.is_force_update = is_force_update;
    }

    public String getUpdate_log() {
        return update_log;
    }

    public void setUpdate_log(String update_log) {
        this.update_log = update_log;
    }

    public String getDownload_url() {
        return download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }
}
