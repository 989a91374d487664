/*
 * Checks the three web screens. BrowserActivity loads a URL under a passed title and hides its
 * progress bar when the page finishes. Router code 0 hosts DefaultWidget, whose title follows the
 * title the page reports. Code 995 hosts HttpRequest, which registers its JavaScript bridge and
 * handles back by going back in WebView history before closing. WebView callbacks are fired by
 * hand through Robolectric's ShadowWebView, since no real page loads.
 */
package app.preview.widget;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.elveria.sheshu.R;
import com.elveria.sheshu.function.homepage.base.ParticularIntentActivity;
import com.elveria.sheshu.testing.AppTestCase;
import com.elveria.sheshu.ui.activity.BrowserActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import app.common.ApiConfig;

public class WebPagesTest extends AppTestCase {

    @Test
    public void theBrowserShowsThePageUnderItsTitle() {
        FragmentActivity host = host();
        String url = ApiConfig.getBaseUrl() + "h5/activity/1";
        BrowserActivity.start(host, url, "城市漫步");
        BrowserActivity browser = startNext(host, BrowserActivity.class);
        WebView view = browser.findViewById(R.id.wv_browser_view);
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
        assertTrue(texts(browser).contains("城市漫步"));
        // Calls the client's finish callback directly; this is what must hide the progress bar.
        shadowOf(view).getWebViewClient().onPageFinished(view, url);
        assertEquals(View.GONE, browser.findViewById(R.id.pb_browser_progress).getVisibility());

        // A URL given without a title must still show a title on the browser page.
        BrowserActivity.start(host, "https://portal.example/yinsiH5");
        assertTrue(texts(startNext(host, BrowserActivity.class)).contains("隐私政策"));
        // An empty URL starts no activity at all.
        BrowserActivity.start(host, "");
        assertEquals(null, shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void aWebPageByUrlIsTitledByItsPage() {
        String url = ApiConfig.getBaseUrl() + "arg/intro/g1";
        // The url argument has a leading space, and the page must load it trimmed.
        ParticularIntentActivity screen = openCode(host(), 0, "url", " " + url);
        assertTrue(page(screen) instanceof DefaultWidget);
        WebView view = screen.findViewById(R.id.web_browser);
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
        shadowOf(view).getWebChromeClient().onReceivedTitle(view, "追凶游戏");
        assertTrue(texts(screen).contains("追凶游戏"));
    }

    @Test
    public void theFullWebPageGoesBackInItsHistoryBeforeClosing() {
        String url = ApiConfig.getBaseUrl() + "h5/activity/list";
        ParticularIntentActivity screen = openCode(host(), 995, "url", url);
        HttpRequest page = (HttpRequest) page(screen);
        WebView view = page.getWebView();
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
        assertTrue(shadowOf(view).getJavascriptInterface(HttpRequest.JS_BRIDGE) != null);

        ShadowWebView shadow = shadowOf(view);
        // While history can go back, the first back press calls goBack once and keeps the screen;
        // once canGoBack is false, back finishes it.
        shadow.setCanGoBack(true);
        shadow.getWebViewClient().onPageFinished(view, url + "/1");
        screen.onBackPressed();
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(screen.isFinishing());
        shadow.setCanGoBack(false);
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }
}
