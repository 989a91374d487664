package app.core;

import app.common.ApiConfig;

/**
 * The server's base URL under the name some screens use; the value is {@link ApiConfig}'s.
 */
public final class ServerConfig {

    private ServerConfig() {
    }

    public static String getBaseUrl() {
        return ApiConfig.getBaseUrl();
    }
}
