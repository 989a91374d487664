/*
 * Shows a web page in a BrowserView, with a progress bar, pull-to-refresh and a retry action on
 * load errors. Callers use one of the static start methods, which put the URL and an optional
 * title into the intent. initView finds the views and registers refresh; initData attaches the
 * page and chrome clients, then loads the URL. The inner clients update the shared progress bar,
 * refresh layout and status layout as the page loads, finishes or fails, and the back key walks
 * the web history before leaving.
 */
package com.elveria.sheshu.ui.activity;

import androidx.annotation.NonNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.elveria.sheshu.R;
import com.elveria.sheshu.app.AppActivity;
import com.elveria.sheshu.widget.BrowserView;
import com.elveria.sheshu.widget.StatusLayout;
import app.ui.StatusPage;
import d.e.a.annotation.DebugLog;
import d.e.a.annotation.TraceMarker;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class BrowserActivity extends AppActivity implements StatusPage, OnRefreshListener {

    private StatusLayout statusLayout;
    private ProgressBar progressBar;
    private SmartRefreshLayout refreshLayout;
    private BrowserView browserView;

    @Override
    public int getLayoutId() {
        return R.layout.browser_activity;
    }

    /**
     * 打开浏览器
     */
    @TraceMarker
    @DebugLog
    public static void start(Context context, String url) {
        // A null or empty URL starts nothing.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra("url", url);
        // 如果不是从 Activity 中启动的，则需要添加一个新任务栈的标记位
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Titles are chosen by exact string match on three known URLs; any other URL gets no title
        // extra, so the page opens with a null title.
        if (url.equals("https://portal.example/yinsiH5")) {
            intent.putExtra("title", context.getString(R.string.setting_polic));
        } else if (url.equals("https://portal.example/agreementH5")) {
            intent.putExtra("title", context.getString(R.string.setting_user));
        } else if (url.equals("https://portal.example/logoutH5")) {
            intent.putExtra("title", context.getString(R.string.cancel_account_protocol));
        }
        context.startActivity(intent);
    }

    @TraceMarker
    @DebugLog
    public static void start(Context context, String url, String title) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra("url", url);
        // 如果不是从 Activity 中启动的，则需要添加一个新任务栈的标记位
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Unlike the other overload, the title is always stored, even if null.
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    @Override
    public void initView() {
        statusLayout = findViewById(R.id.hl_browser_hint);
        progressBar = findViewById(R.id.pb_browser_progress);
        refreshLayout = findViewById(R.id.sl_browser_refresh);
        browserView = findViewById(R.id.wv_browser_view);
        browserView.setLifecycleOwner(this);
        // Pull-to-refresh calls onRefresh, which reloads; the spinner is stopped in
        // onPageFinished.
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void initData() {
        // The error state is set before loading starts; onPageFinished later calls hideLoading.
        showError();
        // The clients must be attached before loadUrl so the first page's progress and events
        // reach them.
        browserView.setBrowserViewClient(new PageViewClient());
        browserView.setBrowserChromeClient(new ProgressChromeClient(browserView));
        // Reads the URL stored under "url" by start.
        browserView.loadUrl(getString("url"));
        setTitle(getIntent().getStringExtra("title"));
    }

    @TraceMarker
    private void reload() {
        browserView.reload();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the page history; only when there is none does it fall through
        // to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && browserView.canGoBack()) {
            browserView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onLeftClick(View view) {
        // 销毁当前的 Activity
        finish();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        reload();
    }

    public class ProgressChromeClient extends BrowserView.BrowserChromeClient {
        private ProgressChromeClient(BrowserView view) {
            super(view);
        }

        /**
         * {@link WebChromeClient}
         */

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // WebView reports progress from 0 to 100, matching the bar's default range.
            progressBar.setProgress(newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
        }

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
        }
    }

    public class PageViewClient extends BrowserView.BrowserViewClient {

        private PageViewClient() {
        }

        /**
         * {@link WebViewClient}
         */

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Shown at each page start, including reloads, and hidden again when the page
            // finishes.
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            progressBar.setVisibility(View.GONE);
            // Ends a pull-to-refresh started by onRefresh.
            refreshLayout.finishRefresh();
            hideLoading();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Registering the retry listener is posted to run later through the activity's post
            // rather than inside the error callback; pressing retry reloads the current page.
            post(() -> {
                // 注册重新加载的按钮
                setRetryListener(this::onReloadClick);
            });
        }

        private void onReloadClick(View view) {
            reload();
        }
    }

}
