/*
 * Holds fixed build values as compile-time constants: debug switches, application id, build type,
 * version code and name, a source hash and the API base address. The private constructor stops
 * anyone creating an instance.
 */
package app.core;

/**
 * Application config constants.
 */
public final class AppConfig {

    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.elveria.sheshu";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 300;
    public static final String VERSION_NAME = "3.0.0";
    public static final String GIT_HASH = "597f661792";

    /** API base URL. */
    public static final String BASE_URL = "https://api.service.example/";

    /** Debug tool windows visible. */
    public static final boolean DEBUG_TOOLS = false;

    private AppConfig() {}
}
