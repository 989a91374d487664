package app.core.base.function.router

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.common.ApiConfig
import app.qcode.QCodeDecoder
import app.util.JsonUtils
import app.widget.event.WidgetEventFactory
import com.elveria.sheshu.http.module.map.MapCardVO
import com.elveria.sheshu.http.module.qcode.QCodeVO
import com.elveria.sheshu.ui.activity.SplashActivity
import timber.log.Timber

/**
 * Opens the page a link from outside names: a share link of the server (see [QCodeDecoder]), or
 * the JSON payload such a link stands for, opens the group (with its invitation), the user, the
 * post or the place, as a scanned share card does; a web page of the server (h5/...) opens as a
 * full web page. The page opens over the home screen, or the login when
 * nobody is logged in (WidgetEventFactory's "from browser" start). A link that names nothing
 * starts the app.
 */
object Router {

    private const val WEB_PAGES = "h5/"

    /**
     * Opens what [extInfo] (or, without it, [uri]) names from the entry screen [target], then calls
     * [onDone] (the entry screen closes itself there).
     */
    @JvmStatic
    fun dispatch(target: RouteTarget, extInfo: String?, uri: Uri?, activity: Activity, onDone: () -> Unit) {
        val link = extInfo?.trim().takeUnless { it.isNullOrEmpty() } ?: uri?.toString()
        Timber.i("%s opens %s", target.name, link)
        if (!open(activity, link)) {
            startApp(activity)
        }
        onDone()
    }

    /** Opens the page [link] names; false when it names none. */
    @JvmStatic
    fun open(activity: Activity, link: String?): Boolean {
        if (link.isNullOrEmpty()) {
            return false
        }
        val onServer = link.startsWith(ApiConfig.getBaseUrl())
        val payload = when {
            link.startsWith("{") -> link
            onServer -> QCodeDecoder.decode(link)
            else -> null
        }
        val qCode = payload?.let { JsonUtils.fromJson(it, QCodeVO::class.java) }
        if (qCode != null) {
            return openShared(activity, qCode)
        }
        if (onServer && link.contains(WEB_PAGES)) {
            page(activity, 995).putBundleValue("url", link).open()
            return true
        }
        return false
    }

    /** The page of what a share link names, checked in the scanner's order; false for none. */
    private fun openShared(activity: Activity, qCode: QCodeVO): Boolean {
        when {
            !qCode.mapId.isNullOrEmpty() -> {
                val card = MapCardVO()
                card.map_id = qCode.mapId
                if (!qCode.invite_id.isNullOrEmpty()) {
                    card.invite_id = qCode.invite_id
                }
                page(activity, 26).putBundleValue("mapcard_vo", JsonUtils.toJson(card)).open()
            }
            !qCode.userid.isNullOrEmpty() -> page(activity, 20).putBundleValue("id", qCode.userid).open()
            !qCode.article_id.isNullOrEmpty() ->
                page(activity, 1).putBundleValue("articleid", qCode.article_id).open()
            !qCode.place_id.isNullOrEmpty() -> {
                val card = MapCardVO()
                card.place_id = qCode.place_id
                page(activity, 994).putBundleValue("mapcard_vo", JsonUtils.toJson(card)).open()
            }
            else -> return false
        }
        return true
    }

    private fun page(activity: Activity, code: Int): WidgetEventFactory.Builder =
        WidgetEventFactory.Builder(activity).withItemCodeNumber(code).withIsFromBrowser(true)

    /** Brings the app up as its launcher icon would. */
    private fun startApp(activity: Activity) {
        val intent = activity.packageManager.getLaunchIntentForPackage(activity.packageName)
            ?: Intent(activity, SplashActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
    }
}
