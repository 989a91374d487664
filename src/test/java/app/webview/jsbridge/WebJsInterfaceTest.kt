/*
 * Robolectric tests of the JavaScript bridge of the full web page, code 995. openPage signs in
 * user 1, opens the activity URL and takes the WebJsInterface object from the shadow WebView. call
 * wraps a type and a content string with the callbacks ok() and fail(%s). callNative invokes the
 * bridge on a thread of its own, then idles the main looper. The tests cover data queries, routing
 * to app pages and the dialer, closing the page, the game jump, sharing, saving a picture, game
 * sign-in events, logout and malformed input.
 */
package app.webview.jsbridge

import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.ViewGroup
import android.webkit.WebView
import app.common.ApiConfig
import app.feature.arg.event.ArgSignRequest
import app.preview.widget.HttpRequest
import app.session.UserSession
import app.share.ShareTesting
import app.widget.event.jumpOtherPerson
import com.blankj.utilcode.util.EncryptUtils
import com.elveria.sheshu.R
import com.elveria.sheshu.function.homepage.base.ParticularIntentActivity
import com.elveria.sheshu.testing.AppTestCase
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream

class WebJsInterfaceTest : AppTestCase() {

    private lateinit var screen: ParticularIntentActivity
    private lateinit var webView: WebView
    private lateinit var bridge: WebJsInterface
    private val base get() = ApiConfig.getBaseUrl()

    /** Opens the full web page (995) of an activity, signed in, and reaches the bridge its page calls. */
    private fun openPage() {
        signIn(1)
        screen = openCode(host(), 995, "url", "${base}h5/activity/1")
        webView = (page(screen) as HttpRequest).webView
        // This is the object registered under HttpRequest.JS_BRIDGE, so the tests call exactly
        // what page script would.
        bridge = shadowOf(webView).getJavascriptInterface(HttpRequest.JS_BRIDGE) as WebJsInterface
    }

    /** window.jsBridge.callNative(json) as a page calls it: on the web view's JavaBridge thread. */
    private fun callNative(json: String): String? {
        var answer: String? = null
        // The call runs on another thread and is joined, as a call from page script would arrive
        // off the main thread. idle then runs whatever the bridge posted to the main looper.
        Thread { answer = bridge.callNative(json) }.apply { start(); join() }
        idle()
        return answer
    }

    /** A call with the page's callbacks ok() and fail(%s). */
    private fun call(type: String, content: String? = null): String? {
        resetRouterClock()
        val json = JsonObject()
        json.addProperty("type", type)
        // content is passed as a JSON string inside the request, not as a nested object.
        json.addProperty("content", content)
        // The bridge fills the %s in the error callback; the share test below sees it filled with
        // a JSON array.
        json.add("bridge", JsonParser.parseString("""{"onSuccessCallback":{"javascriptCall":"javascript:ok()"},"onErrorCallback":{"javascriptCall":"javascript:fail(%s)"}}"""))
        return callNative(json.toString())
    }

    private fun answer(json: String?): JsonObject =
        JsonParser.parseString(JsonParser.parseString(json).asJsonObject["content"].asString).asJsonObject

    private fun opened() = ShareTesting.started(screen)

    @Test
    fun thePageLearnsWhatItAsksFor() {
        openPage()
        assertTrue(answer(call("getStatusBarHeight")).has("statusBarHeight"))
        val headers = answer(call("getHeaders"))
        assertEquals(UserSession.getCookieId(), headers["cookieId"].asString)
        // pid is the lower-case MD5 hex of the user id, here "1".
        assertEquals(EncryptUtils.encryptMD5ToString("1").lowercase(), headers["pid"].asString)
        assertEquals("android", headers["device"].asString)
        assertEquals("西湖边的猫", answer(call("getUserInfo"))["username"].asString)
    }

    @Test
    fun thePageOpensTheAppsPagesTheDialerAndClosesItself() {
        openPage()
        // ARTICLE_DETAIL routes to item code 1, passing params.id as the articleid extra.
        call("toFunction", """{"pageName":"ARTICLE_DETAIL","params":{"id":"3"}}""")
        val article = ShareTesting.routed(opened())
        assertEquals(1, article.getItemCode())
        assertEquals("3", article.getExtras().getString("articleid"))
        // jumpOtherPerson is set before the OTHER_PEOPLE route, and the userId param arrives as
        // the id extra.
        jumpOtherPerson = true
        call("toFunction", """{"pageName":"OTHER_PEOPLE","params":{"userId":"2"}}""")
        assertEquals("2", ShareTesting.routed(opened()).getExtras().getString("id"))

        // The number goes to the dialer as a tel: URI instead of being called directly.
        call("callPhone", """{"phone":"13800000002"}""")
        val dial = opened()[0]
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals(Uri.parse("tel:13800000002"), dial.data)

        call("closePage")
        assertTrue(screen.isFinishing)
    }

    @Test
    fun theGameJumpOpensTheGameThePageSent() {
        openPage()
        // Timestamps are in seconds: the game began an hour before now and ends a day after, so it
        // is running.
        val now = System.currentTimeMillis() / 1000
        call("toFunction", """{"pageName":"ARG_GAME","params":{"id":"ags_a1","game_id":"ags_a1","name":"古城谜案",""" +
                """"begin_timestamp":${now - 3600},"end_timestamp":${now + 86400}}}""")
        // The route intent is started by hand so the game page can show its draw dialog.
        start(ParticularIntentActivity::class.java, opened()[0])
        val draw = ShadowDialog.getLatestDialog()?.window?.decorView // the identity draw of a running game
        assertNotNull(draw?.let { viewShowing(it, "欢迎参加古城谜案") })
    }

    @Test
    fun thePageSharesSavesAPictureSignsInAtAGameAndLogsOut() {
        openPage()
        call("share", """{"title":"城市漫步","shareUrl":"${base}h5/activity/1"}""")
        ShareTesting.pick(ShadowDialog.getLatestDialog().findViewById<ViewGroup>(R.id.core_b_share_list), "复制链接")
        val clipboard = app.getSystemService(ClipboardManager::class.java)!!
        assertEquals("${base}h5/activity/1", clipboard.primaryClip!!.getItemAt(0).text.toString())
        // After the copy, the bridge loads the fail callback with %s replaced by
        // ["copy_link",0,null].
        assertEquals("javascript:fail([\"copy_link\",0,null])", shadowOf(webView).lastLoadedUrl)

        val png = ByteArrayOutputStream()
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png)
        // The poster is a real 4 by 4 PNG saved in the store, so the bridge downloads actual image
        // bytes from its URL.
        val url = store.saveFile("poster.png", "image/png", png.toByteArray())
        ShadowEnvironment.addExternalDir("sdcard")
        val saved = ByteArrayOutputStream()
        // Writes to the row under the external images collection land in saved, which must be
        // non-empty after the toast.
        shadowOf(app.contentResolver).registerOutputStream(Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1"), saved)
        call("downImgToAlbum", """{"url":"$url"}""")
        waitUntil("the picture saved") { ShadowToast.getTextOfLatestToast() == "图片已保存到相册" }
        assertTrue(saved.size() > 0)

        val signIns = SignIns()
        // The subscriber is registered only around the call, so the single event must be posted
        // while the call and its idle run.
        EventBus.getDefault().register(signIns)
        call("argSign", """{"game_id":"g1","place_id":"4","clue_id":"9"}""")
        EventBus.getDefault().unregister(signIns)
        assertEquals("4", signIns.got.single().argSignVO.place_id)

        val cookie = UserSession.getCookieId()
        call("logout")
        // ok() is loaded only after the logout request, so the test waits for that load before
        // checking for one DELETE and the dropped session.
        waitUntil("the page told") { shadowOf(webView).lastLoadedUrl == "javascript:ok()" }
        assertEquals(1, server.requests("DELETE", "core/v1/auth/logout").size)
        assertNull(store.sessionUserId(cookie))
    }

    @Test
    fun aCallWithABadArgumentDoesNothing() {
        openPage()
        // Unparseable JSON, and content that is not a JSON object, both return an empty string.
        assertEquals("", callNative("{"))
        assertEquals("", call("callPhone", "13800000002"))
        // Missing params or url are ignored: nothing opens, no file is fetched and the page stays
        // open.
        call("toFunction", """{"pageName":"ARTICLE_DETAIL"}""")
        call("downImgToAlbum", "{}")
        assertTrue(opened().isEmpty())
        assertTrue(server.requests().none { it.path.startsWith("files/") })
        assertFalse(screen.isFinishing)
    }

    class SignIns {
        /**
         * Collects each ArgSignRequest posted while this object is registered.
         */
        val got = mutableListOf<ArgSignRequest>()

        @Subscribe
        fun on(request: ArgSignRequest) {
            got.add(request)
        }
    }
}
