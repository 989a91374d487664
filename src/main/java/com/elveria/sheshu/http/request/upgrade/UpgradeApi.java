/*
 * Requests core/v1/version and sends the version field as the x-c-version HTTP header rather than
 * as a parameter; the setter returns this so calls can chain.
 */
package com.elveria.sheshu.http.request.upgrade;

import com.hjq.http.annotation.HttpHeader;
import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

public final class UpgradeApi implements IRequestApi {
    @HttpHeader
    @HttpRename("x-c-version")
    private String version;

    public String getVersion() {
        return version;
    }

    public UpgradeApi setVersion(String version) {
        this.version = version;
        return this;
    }

    @Override
    public String getApi() {
        return "core/v1/version";
    }
}
