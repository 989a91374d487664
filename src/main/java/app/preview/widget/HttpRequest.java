package app.preview.widget;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.activity.OnBackPressedCallback;

import com.elveria.sheshu.R;
import com.elveria.sheshu.app.AppActivity;
import com.elveria.sheshu.widget.BrowserView;

import app.home.article.BaseTitleBarFragment;
import app.webview.jsbridge.WebJsInterface;

/**
 * A full web page (router code 995, and the web tabs of the home screen): the page at the "url"
 * argument fills the screen, draws its own header (the bridge tells it the status bar's height)
 * and talks to the app through {@link WebJsInterface}, which pages reach as
 * {@code window.jsBridge.callNative(json)}. Back goes back in the page's history first.
 */
public class HttpRequest extends BaseTitleBarFragment<AppActivity> {

    public static final String KEY_URL = "url";
    /** The name pages call the app's bridge by. */
    public static final String JS_BRIDGE = "jsBridge";

    protected BrowserView browserView;
    protected ProgressBar progressBar;
    /** An address given with loadUrl before the view existed. */
    private String pendingUrl;

    private final OnBackPressedCallback backInPage = new OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            if (browserView != null && browserView.canGoBack()) {
                browserView.goBack();
            } else {
                setEnabled(false);
                requireActivity().onBackPressed();
            }
        }
    };

    /** A page showing {@code url}, for use outside the router (a tab). */
    public static HttpRequest newInstance(String url) {
        HttpRequest page = new HttpRequest();
        Bundle arguments = new Bundle();
        arguments.putString(KEY_URL, url);
        page.setArguments(arguments);
        return page;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.web_page_fragment;
    }

    /** Only a page of its own draws under the status bar; as a tab it leaves that to its screen. */
    @Override
    public boolean isImmersionEnabled() {
        return getWidgetEvent() != null;
    }

    @Override
    protected void initView() {
        browserView = findViewById(R.id.web_browser);
        progressBar = findViewById(R.id.web_progress);
        browserView.setLifecycleOwner(getViewLifecycleOwner());
        browserView.addJavascriptInterface(new WebJsInterface(this), JS_BRIDGE);
        browserView.setBrowserViewClient(new PageClient());
        browserView.setBrowserChromeClient(new PageChromeClient(browserView));
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backInPage);
    }

    @Override
    protected void initData() {
        String url = getUrl();
        if (!TextUtils.isEmpty(url)) {
            browserView.loadUrl(url);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // the view's lifecycle has destroyed the web view
        browserView = null;
    }

    /** The page's address; links built with a stray leading space still open. */
    public String getUrl() {
        String url = pendingUrl != null ? pendingUrl : getString(KEY_URL);
        return url == null ? null : url.trim();
    }

    /**
     * Shows another address in the page; before the page's view exists, it is the address the page
     * opens with. An empty address is ignored.
     */
    public void loadUrl(String url) {
        if (TextUtils.isEmpty(url) || url.trim().isEmpty()) {
            return;
        }
        if (browserView != null) {
            browserView.loadUrl(url.trim());
        } else {
            pendingUrl = url;
        }
    }

    /** The web view the bridge answers the page through; null before the view exists. */
    public BrowserView getWebView() {
        return browserView;
    }

    /**
     * The page asked to be closed: a page of its own closes its screen; a tab goes back in its
     * history, as it cannot close.
     */
    public void finishPage() {
        if (getWidgetEvent() != null) {
            finish();
        } else if (browserView != null && browserView.canGoBack()) {
            browserView.goBack();
        }
    }

    /** The loaded page's title; a full page shows none. */
    protected void onPageTitle(String title) {
    }

    private class PageClient extends BrowserView.BrowserViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            progressBar.setVisibility(View.GONE);
            backInPage.setEnabled(view.canGoBack());
        }
    }

    private class PageChromeClient extends BrowserView.BrowserChromeClient {

        PageChromeClient(BrowserView view) {
            super(view);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            progressBar.setProgress(newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            onPageTitle(title);
        }
    }
}
