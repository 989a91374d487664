package app.common

import app.core.AppConfig
import com.blankj.utilcode.util.SPUtils

/**
 * Where requests and share links go. The host is the `debug_url` preference when one is set
 * (a test or debug server), else the production host of [AppConfig.BASE_URL]. Share pages (h5/...)
 * live on the same host.
 *
 * Callers spell the base URL three ways: `getBaseUrl()`, `baseUrl()` and the property `baseUrl`.
 */
object ApiConfig {

    /** No crash-report app id is configured for this build. */
    private const val BUGLY_ID = ""

    @JvmStatic
    fun getBaseUrl(): String {
        val debugUrl = SPUtils.getInstance().getString(PrefKeys.DEBUG_URL, "")
        return if (debugUrl.isNullOrEmpty()) AppConfig.BASE_URL else debugUrl
    }

    @JvmStatic
    fun baseUrl(): String = getBaseUrl()

    val baseUrl: String
        @JvmName("baseUrlValue") get() = getBaseUrl()

    @JvmStatic
    fun isDebug(): Boolean = AppConfig.DEBUG

    @JvmStatic
    fun isLogEnable(): Boolean = AppConfig.DEBUG

    @JvmStatic
    fun getBuglyId(): String = BUGLY_ID

    @JvmStatic
    fun getShareHost(): String = getBaseUrl()

    @JvmStatic
    fun getShareUrl(): String = getBaseUrl()

    @JvmStatic
    fun shareBaseUrl(): String = getBaseUrl()

    @JvmStatic
    fun shareParam(): String = getBaseUrl()
}
