package com.elveria.sheshu.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.elveria.sheshu.R;
import com.elveria.sheshu.http.model.HttpData;
import com.elveria.sheshu.widget.StatusLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.TitleBar;
import com.hjq.base.BaseActivity;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.listener.ApiCallback;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.EasyHttp;
import com.hjq.toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

import app.client.core.widget.loading.LoadingHelper;
import app.error.RequestErrors;
import app.ui.HttpCapable;
import app.ui.HttpRequests;
import app.ui.StatusHelper;
import app.ui.StatusPage;
import app.ui.TitleBarHost;
import app.ui.ToastView;
import okhttp3.Call;

/**
 * The base of the app's activities. Binds {@link #getLayoutId()} with data binding ({@link #binding};
 * null for a layout without a binding class), finds the screen's {@link TitleBar} and listens to
 * it, applies the status bar style when {@link #isStatusBarEnabled()}, registers on the EventBus
 * when {@link #isRegisterEventBus()}, and is the HTTP listener of the requests it sends: results
 * arrive in {@link #onSucceed(Object, IRequestApi)}, failures in
 * {@link #onFail(Exception, IRequestApi)} (the app's error handling).
 *
 * Requests: the {@link HttpCapable} methods (requestGet/Put/Delete/Post) send as that interface
 * is wired; {@link #httpGet}, {@link #httpPost}, {@link #httpPut} and {@link #httpDelete} send the
 * method their name says; {@link #requestData} sends GET and {@link #sendRequest} PUT.
 */
public abstract class AppActivity<B extends ViewDataBinding> extends BaseActivity
        implements ToastView, ApiCallback<Object>, HttpCapable, TitleBarHost, StatusPage {

    /** The layout's binding; null when the layout has no binding class. */
    public B binding;

    private TitleBar titleBar;
    private ImmersionBar immersionBar;
    private LoadingHelper waitDialog;
    private int dialogCount;

    // ---- creation ----

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isRegisterEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void initActivity() {
        checkDuplicateLaunch();
    }

    /**
     * Sets the screen up (layout, then initView, then initData). A screen that must not open twice
     * overrides this, finishes instead when it is a duplicate, and calls super otherwise.
     */
    protected void checkDuplicateLaunch() {
        super.initActivity();
    }

    @Override
    protected void initLayout() {
        if (getLayoutId() > 0) {
            binding = DataBindingUtil.setContentView(this, getLayoutId());
        }
        if (getTitleBar() != null) {
            getTitleBar().setOnTitleBarListener(this);
        }
        if (isStatusBarEnabled()) {
            getStatusBarConfig().init();
            if (getTitleBar() != null) {
                ImmersionBar.setTitleBar(this, getTitleBar());
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (waitDialog != null) {
            waitDialog.dismiss();
            waitDialog = null;
        }
        dialogCount = 0;
        super.onDestroy();
    }

    // ---- hooks ----

    /** Whether this screen receives EventBus events (its @Subscribe methods). */
    public boolean isRegisterEventBus() {
        return false;
    }

    /** Whether the status bar style of {@link #createStatusBarConfig()} is applied. */
    public boolean isStatusBarEnabled() {
        return false;
    }

    /** Dark status bar icons (for light screens). */
    public boolean isStatusBarDarkFont() {
        return true;
    }

    /** Whether the screen looks for a TitleBar in its layout and listens to its clicks. */
    public boolean isTitleBarEnabled() {
        return true;
    }

    /** Whether swiping back to close the screen is turned off (the home screen turns it off). */
    public boolean isSwipeBackDisabled() {
        return false;
    }

    /** The status bar style; created once by {@link #createStatusBarConfig()}. */
    @NonNull
    public ImmersionBar getStatusBarConfig() {
        if (immersionBar == null) {
            immersionBar = createStatusBarConfig();
        }
        return immersionBar;
    }

    @NonNull
    protected ImmersionBar createStatusBarConfig() {
        return ImmersionBar.with(this)
                .statusBarDarkFont(isStatusBarDarkFont())
                .navigationBarColor(android.R.color.white)
                .autoDarkModeEnable(true, 0.2f);
    }

    // ---- title bar ----

    @Override
    @Nullable
    public TitleBar getTitleBar() {
        if (titleBar == null && isTitleBarEnabled()) {
            titleBar = createTitleBar(getContentView());
        }
        return titleBar;
    }

    /** The layout set as content, or null before it is set. */
    @Nullable
    public ViewGroup getContentView() {
        View content = findViewById(android.R.id.content);
        return content instanceof ViewGroup ? (ViewGroup) content : null;
    }

    @Override
    public void setTitle(@StringRes int id) {
        setTitle(getString(id));
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (getTitleBar() != null) {
            getTitleBar().setTitle(title);
        }
    }

    /** The title bar's back arrow closes the screen as the back key does. */
    @Override
    public void onLeftClick(View view) {
        onBackPressed();
    }

    // ---- status layout ----

    /** The screen's state layer; null unless the screen has one. */
    @Override
    public StatusLayout getStatusLayout() {
        return null;
    }

    /** The loading animation on the state layer, or the wait dialog when there is no layer. */
    @Override
    public void showLoading() {
        if (getStatusLayout() != null) {
            StatusHelper.showLoadingAnim(this);
        } else {
            showDialog();
        }
    }

    /** Hides the state layer and the wait dialog. */
    @Override
    public void hideLoading() {
        StatusHelper.hideStatus(this);
        hideDialog();
    }

    // ---- wait dialog ----

    public void showDialog() {
        showDialog(null);
    }

    /** Shows the wait dialog with the message (the default "loading" text for null); calls nest. */
    public void showDialog(CharSequence message) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        dialogCount++;
        if (waitDialog == null) {
            waitDialog = new LoadingHelper(this).setLoading(true);
        }
        waitDialog.setMessage(TextUtils.isEmpty(message) ? getString(R.string.loading_tip_loading) : message);
        if (!waitDialog.isShowing()) {
            waitDialog.show();
        }
    }

    /** Hides the wait dialog once every showDialog call has been matched. */
    public void hideDialog() {
        if (dialogCount > 0) {
            dialogCount--;
        }
        if (dialogCount == 0 && waitDialog != null && waitDialog.isShowing() && !isDestroyed()) {
            waitDialog.dismiss();
        }
    }

    public boolean isShowDialog() {
        return waitDialog != null && waitDialog.isShowing();
    }

    /** Fragments' name for {@link #showDialog()}: a request of theirs starts. */
    public void resetActivityState() {
        showDialog();
    }

    /** Fragments' name for {@link #hideDialog()}: a request of theirs ended. */
    public void handleActivityBack() {
        hideDialog();
    }

    /** Whether the screen is still usable (not finishing or destroyed). */
    public boolean isActivityValid() {
        return !isFinishing() && !isDestroyed();
    }

    // ---- toasts ----

    public void toast(CharSequence text) {
        ToastUtils.show(text);
    }

    public void toast(@StringRes int id) {
        ToastUtils.show(id);
    }

    public void toast(Object object) {
        ToastUtils.show(object);
    }

    public void toastRes(@StringRes int id) {
        showResToast(id);
    }

    // ---- small helpers ----

    public AppActivity<B> getActivity() {
        return this;
    }

    public Context getActivityContext() {
        return this;
    }

    public void openActivity(Class<? extends Activity> clazz) {
        startActivity(clazz);
    }

    /** This screen is the click listener of the views with these ids. */
    public void setOnClickListenerByIds(int... ids) {
        for (int id : ids) {
            View view = findViewById(id);
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
    }

    public void setOnClickListenerByViews(View... views) {
        setOnClickListener(views);
    }

    /** An extra of the starting intent (any type), or null. */
    @Nullable
    @SuppressWarnings("deprecation")
    public Object getExtra(String key) {
        Bundle extras = getIntent() == null ? null : getIntent().getExtras();
        return extras == null ? null : extras.get(key);
    }

    /** A string extra of the starting intent, or null. */
    @Nullable
    public String getString(String key) {
        return getIntent() == null ? null : getIntent().getStringExtra(key);
    }

    // ---- requests ----

    @Override
    public LifecycleOwner getRequestTag() {
        return this;
    }

    @Override
    public OnHttpListener getRequestListener() {
        return this;
    }

    // The HttpCapable requests, open to any result type (as AppFragment's are).

    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void requestGet(IRequestApi api, Class type) {
        HttpRequests.executeRequestF(this, api, type);
    }

    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void requestPut(IRequestApi api, Class type) {
        HttpRequests.executeRequestH(this, api, type);
    }

    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void requestDelete(IRequestApi api, Class type) {
        HttpRequests.executeRequestJ(this, api, type);
    }

    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void requestPost(IRequestApi api, Class type) {
        HttpRequests.executeRequestK(this, api, type);
    }

    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void requestPostWithParams(IRequestApi api, Class type, Map params) {
        HttpRequests.executeRequestKWithParams(this, api, type, params);
    }

    /** Sends the api with GET; the result is read into the type. */
    public void httpGet(IRequestApi api, Class<?> type) {
        EasyHttp.get(this).api(api).responseType(type).request(this);
    }

    /** Sends the api with POST. */
    public void httpPost(IRequestApi api, Class<?> type) {
        EasyHttp.post(this).api(api).responseType(type).request(this);
    }

    /** Sends the api with PUT. */
    public void httpPut(IRequestApi api, Class<?> type) {
        EasyHttp.put(this).api(api).responseType(type).request(this);
    }

    /** Sends the api with DELETE. */
    public void httpDelete(IRequestApi api, Class<?> type) {
        EasyHttp.delete(this).api(api).responseType(type).request(this);
    }

    /** Fetches data: GET. */
    public void requestData(IRequestApi api, Class<?> type) {
        httpGet(api, type);
    }

    /** Sends the api as the app's generic "with" requests are sent: PUT. */
    public void sendRequest(IRequestApi api, Class<?> type) {
        httpPut(api, type);
    }

    // ---- HTTP callbacks ----

    @Override
    public void onRequestStart(Call call, IRequestApi api) {
    }

    /** A reply arrived; a reply's message, when it has one, is shown. */
    @Override
    public void onSucceed(Object result, IRequestApi api) {
        if (result instanceof HttpData) {
            String message = ((HttpData<?>) result).getMessage();
            if (!TextUtils.isEmpty(message)) {
                showTextToast(message);
            }
        }
    }

    @Override
    public void onSucceed(Object result) {
    }

    /** A request failed: the app's error handling (server message, sign-out on expiry). */
    @Override
    public void onFail(Exception e, IRequestApi api) {
        RequestErrors.handle(this, e);
    }

    @Override
    public void onFail(Exception e) {
        RequestErrors.handle(this, e);
    }

    @Override
    public void onRequestFinish(Call call, IRequestApi api) {
    }
}
