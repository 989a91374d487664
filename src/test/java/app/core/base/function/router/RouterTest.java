/*
 * Robolectric tests of how outside entries route into the app: a WeChat message replayed into
 * WXEntryActivity, and a VIEW link started on WxToAppActivity. In both cases the entry must
 * already be finishing, and the intents it started are read back through ShareTesting. fromWechat
 * and fromLink each reset the router clock just before starting their entry activity. The other
 * tests check that the system resolves the app's own host links to WxToAppActivity, and that item
 * codes nothing else opens still reach their screens through openCode.
 */
package app.core.base.function.router;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.elveria.sheshu.function.articledetail.ui.ArticleDetailsActivity;
import com.elveria.sheshu.function.homepage.ui.map.SwipestackActivity;
import com.elveria.sheshu.support.mapbox.MaxBoxActivity;
import com.elveria.sheshu.ui.activity.AboutActivity;
import com.elveria.sheshu.function.homepage.base.ParticularIntentActivity;
import com.elveria.sheshu.function.homepage.base.WidgetEvent;
import com.elveria.sheshu.function.homepage.ui.HomeJalroBexActivity;
import com.elveria.sheshu.function.login.ui.LoginActivity;
import com.elveria.sheshu.http.module.map.MapCardVO;
import com.elveria.sheshu.testing.AppTestCase;
import com.elveria.sheshu.ui.activity.SplashActivity;
import com.elveria.sheshu.ui.activity.WxToAppActivity;
import com.elveria.sheshu.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import org.junit.Test;

import com.blankj.utilcode.util.SPUtils;

import java.util.List;

import app.arg.ShopFragment;
import app.common.ApiConfig;
import app.common.PrefKeys;
import app.core.AppConfig;
import app.home.feed.HotTopicListFragment;
import app.map.MapboxMarkerFragment;
import app.search.ui.PlaceSearchFragment;
import app.widget.event.WidgetEventFactory;
import stubs.server.Store;
import app.helper.UserVOHelper;
import app.session.UserSession;
import app.share.ShareTesting;
import app.util.JsonUtils;

public class RouterTest extends AppTestCase {

    /** WeChat opens the app from a shared message: the intent WeChat sends to the app's WXEntryActivity. */
    private List<Intent> fromWechat(String messageExt) {
        // The same text goes into the WXAppExtendObject and into the message's messageExt field.
        ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
        req.message = new WXMediaMessage(new WXAppExtendObject(messageExt, (String) null));
        req.message.messageExt = messageExt;
        Bundle bundle = new Bundle();
        // toBundle writes the request into the bundle that MMessageActV2 carries to the target
        // package.
        req.toBundle(bundle);
        MMessageActV2.Args message = new MMessageActV2.Args();
        message.targetPkgName = app.getPackageName();
        message.content = "weixin://showmessage";
        message.bundle = bundle;
        // send starts an activity in this app's package and Robolectric records it;
        // getNextStartedActivity takes that intent, and the token extra is added before it is
        // replayed into WXEntryActivity.
        MMessageActV2.send(app, message);
        Intent intent = shadowOf(app).getNextStartedActivity().putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        resetRouterClock();
        return opened(start(WXEntryActivity.class, intent));
    }

    private List<Intent> fromLink(String uri) {
        resetRouterClock();
        return opened(start(WxToAppActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(uri))));
    }

    /**
     * The entry activity must have finished itself during start; the result is the list of intents
     * it started, in the order they were started.
     */
    private List<Intent> opened(Activity entry) {
        assertTrue(entry.isFinishing());
        return ShareTesting.started(entry);
    }

    /**
     * This works only for explicit intents, because getComponent is null for an implicit one and
     * the call would throw.
     */
    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void aWechatMessageOpensWhatItLinksToOverTheHomeScreen() {
        signIn(2);
        // A share/article path on the base URL routes to item code 1, with the article id as a
        // string extra.
        List<Intent> opened = fromWechat(ApiConfig.getBaseUrl() + "share/article/3");
        assertEquals(HomeJalroBexActivity.class.getName(), screen(opened.get(1))); // under the page
        WidgetEvent article = ShareTesting.routed(opened);
        assertEquals(1, article.getItemCode());
        assertEquals("3", article.getExtras().getString("articleid"));

        // A JSON messageExt routes by its fields: invite_id ends up inside the MapCardVO that is
        // serialized into the mapcard_vo extra.
        WidgetEvent group = ShareTesting.routed(fromWechat("{\"mapId\":\"5\",\"invite_id\":\"7\"}"));
        assertEquals(26, group.getItemCode());
        assertEquals("7", JsonUtils.fromJson(group.getExtras().getString("mapcard_vo"), MapCardVO.class).getInvite_id());
    }

    @Test
    public void aLinkOpensItsPageOrTheLoginOrJustTheApp() {
        signIn(1);
        // For an h5 path, the full link is handed on unchanged as the url extra.
        WidgetEvent web = ShareTesting.routed(fromLink(ApiConfig.getBaseUrl() + "h5/activity/1"));
        assertEquals(995, web.getItemCode());
        assertEquals(ApiConfig.getBaseUrl() + "h5/activity/1", web.getExtras().getString("url"));

        // An unknown scheme and a share/topic path both start only the splash screen.
        assertEquals(SplashActivity.class.getName(), screen(fromLink("sheshu://nothing").get(0)));
        assertEquals(SplashActivity.class.getName(), screen(fromLink(ApiConfig.getBaseUrl() + "share/topic/9").get(0)));

        UserSession.clear(); // logged out
        UserVOHelper.getInstance().clear();
        // With the session and the user both cleared, a share link starts the login screen as its
        // first intent.
        assertEquals(LoginActivity.class.getName(), screen(fromLink(ApiConfig.getBaseUrl() + "share/user/2").get(0)));
    }

    @Test
    public void theSystemHandsTheAppsShareAndWebLinksToItsLinkEntry() {
        signIn(1);
        SPUtils.getInstance().remove(PrefKeys.DEBUG_URL, true); // the links of the app's own host
        for (String path : new String[] {"share/article/3", "h5/activity/1"}) {
            // CATEGORY_BROWSABLE matches what a browser sends, and MATCH_DEFAULT_ONLY only accepts
            // filters that also declare the default category.
            Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.BASE_URL + path)).addCategory(Intent.CATEGORY_BROWSABLE);
            ActivityInfo entry = app.getPackageManager().resolveActivity(link, PackageManager.MATCH_DEFAULT_ONLY).activityInfo;
            assertEquals(WxToAppActivity.class.getName(), entry.name);
            // An entry that is not exported could not be started by other apps.
            assertTrue(entry.exported);
        }
        assertEquals("3", ShareTesting.routed(fromLink(AppConfig.BASE_URL + "share/article/3")).getExtras().getString("articleid"));
    }

    @Test
    public void theCodesNothingElseOpensStillOpenTheirScreens() {
        signIn(1);
        // The article row gives the detail screen, opened below with code 49, a title to show.
        long article = store.insert(Store.ARTICLES, Store.row("user_id", 2L, "title", "断桥残雪", "content", "断桥残雪",
                "state", "normal", "created_at", store.now()));
        // Each code is opened on a fresh host, and page returns the fragment the started screen
        // shows.
        assertEquals(ShopFragment.class, page(openCode(host(), 46)).getClass());
        assertEquals(HotTopicListFragment.class, page(openCode(host(), 54)).getClass());
        assertEquals(PlaceSearchFragment.class, page(openCode(host(), 300)).getClass());
        assertEquals(MapboxMarkerFragment.class, page(openCode(host(), 999)).getClass());

        FragmentActivity from = host();
        // Code 61 is opened through the builder, and the next screen started from `from` is then
        // started as AboutActivity.
        new WidgetEventFactory.Builder(from).withItemCodeNumber(61).open();
        startNext(from, AboutActivity.class);
        ParticularIntentActivity detail = openCode(host(), 49, "articleid", String.valueOf(article));
        assertEquals(ArticleDetailsActivity.class, page(detail).getClass());
        // The detail content arrives from the stub server, so the test polls until the title
        // appears among the screen's texts.
        waitUntil("the article", () -> texts(detail).contains("断桥残雪"));

        // These two screens are started directly, so the only check is that they start.
        start(SwipestackActivity.class, new Intent(app, SwipestackActivity.class));
        start(MaxBoxActivity.class, new Intent(app, MaxBoxActivity.class));
    }
}
