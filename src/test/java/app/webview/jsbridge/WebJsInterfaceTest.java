package app.webview.jsbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.EncryptUtils;
import com.elveria.sheshu.R;
import com.elveria.sheshu.function.homepage.base.ParticularIntentActivity;
import com.elveria.sheshu.function.homepage.base.WidgetEvent;
import com.elveria.sheshu.testing.AppTestCase;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.common.ApiConfig;
import app.feature.arg.event.ArgSignRequest;
import app.preview.widget.HttpRequest;
import app.session.UserSession;
import app.share.ShareTesting;

public class WebJsInterfaceTest extends AppTestCase {

    private ParticularIntentActivity screen;
    private WebView webView;
    private WebJsInterface bridge;

    /** Opens the full web page (995) of an activity, signed in, and reaches the bridge its page calls. */
    private void openPage() {
        signIn(1);
        screen = openCode(host(), 995, "url", ApiConfig.getBaseUrl() + "h5/activity/1");
        webView = ((HttpRequest) page(screen)).getWebView();
        bridge = (WebJsInterface) shadowOf(webView).getJavascriptInterface(HttpRequest.JS_BRIDGE);
    }

    /** window.jsBridge.callNative(...) as a page calls it: on the web view's own thread. */
    private String callNative(String json) {
        String[] answer = new String[1];
        Thread page = new Thread(() -> answer[0] = bridge.callNative(json), "JavaBridge");
        page.start();
        try {
            page.join();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        idle();
        return answer[0];
    }

    /** A call of the page's with its callbacks ok() and fail(%s). */
    private String call(String type, String content) {
        ShareTesting.resetRouterClock();
        JsonObject json = new JsonObject();
        json.addProperty("type", type);
        json.addProperty("content", content);
        json.add("bridge", JsonParser.parseString("{\"onSuccessCallback\":{\"javascriptCall\":\"javascript:ok()\"},"
                + "\"onErrorCallback\":{\"javascriptCall\":\"javascript:fail(%s)\"}}"));
        return callNative(json.toString());
    }

    private JsonObject answer(String json) {
        return JsonParser.parseString(JsonParser.parseString(json).getAsJsonObject().get("content").getAsString()).getAsJsonObject();
    }

    @Test
    public void thePageLearnsWhatItAsksFor() {
        openPage();
        assertTrue(answer(call("getStatusBarHeight", null)).has("statusBarHeight"));
        JsonObject headers = answer(call("getHeaders", null));
        assertEquals(UserSession.getCookieId(), headers.get("cookieId").getAsString());
        assertEquals(EncryptUtils.encryptMD5ToString("1").toLowerCase(), headers.get("pid").getAsString());
        assertEquals("android", headers.get("device").getAsString());
        assertEquals("西湖边的猫", answer(call("getUserInfo", null)).get("username").getAsString());
    }

    @Test
    public void thePageOpensTheAppsPagesTheDialerAndClosesItself() {
        openPage();
        call("toFunction", "{\"pageName\":\"ARTICLE_DETAIL\",\"params\":{\"id\":\"3\"}}");
        WidgetEvent article = ShareTesting.routed(ShareTesting.started(screen));
        assertEquals(1, article.getItemCode());
        assertEquals("3", article.getExtras().getString("articleid"));
        call("toFunction", "{\"pageName\":\"FULL_HTML\",\"params\":{\"url\":\"" + ApiConfig.getBaseUrl() + "h5/activity/list\"}}");
        assertEquals(995, ShareTesting.routed(ShareTesting.started(screen)).getItemCode());

        call("callPhone", "{\"phone\":\"13800000002\"}");
        Intent dial = ShareTesting.started(screen).get(0);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:13800000002"), dial.getData());

        call("closePage", null);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void thePageSharesSavesAPictureSignsInAtAGameAndLogsOut() throws Exception {
        openPage();
        call("share", "{\"title\":\"城市漫步\",\"shareUrl\":\"" + ApiConfig.getBaseUrl() + "h5/activity/1\"}");
        RecyclerView targets = ShadowDialog.getLatestDialog().findViewById(R.id.core_b_share_list);
        targets.getChildAt(2).performClick(); // copy link
        idle();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(ApiConfig.getBaseUrl() + "h5/activity/1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("javascript:fail([\"copy_link\",0,null])", shadowOf(webView).getLastLoadedUrl());

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        String url = store.saveFile("poster.png", "image/png", png.toByteArray());
        ShadowEnvironment.addExternalDir("sdcard");
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        shadowOf(app.getContentResolver()).registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), saved);
        call("downImgToAlbum", "{\"url\":\"" + url + "\"}");
        waitUntil("the picture saved", () -> "图片已保存到相册".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(saved.size() > 0);

        SignIns signIns = new SignIns();
        EventBus.getDefault().register(signIns);
        call("argSign", "{\"game_id\":\"g1\",\"place_id\":\"4\",\"clue_id\":\"9\"}");
        EventBus.getDefault().unregister(signIns);
        assertEquals("4", signIns.got.get(0).getArgSignVO().getPlace_id());

        String cookie = UserSession.getCookieId();
        call("logout", null);
        waitUntil("the page told", () -> "javascript:ok()".equals(shadowOf(webView).getLastLoadedUrl()));
        assertEquals(1, server.requests("DELETE", "core/v1/auth/logout").size());
        assertNull(store.sessionUserId(cookie));
    }

    @Test
    public void aCallWithABadArgumentDoesNothing() {
        openPage();
        assertEquals("", callNative("{"));
        assertEquals("", call("callPhone", "13800000002"));
        call("toFunction", "{\"pageName\":\"ARTICLE_DETAIL\"}");
        call("downImgToAlbum", "{}");
        assertTrue(ShareTesting.started(screen).isEmpty());
        assertTrue(server.requests().stream().noneMatch(r -> r.path.startsWith("files/")));
        assertTrue(!screen.isFinishing());
    }

    public static class SignIns {
        final List<ArgSignRequest> got = new ArrayList<>();

        @Subscribe
        public void on(ArgSignRequest request) {
            got.add(request);
        }
    }
}
