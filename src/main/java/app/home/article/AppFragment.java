/*
 * Base fragment that answers its own HTTP requests and shows their messages. requestGet,
 * requestPost, requestPut, requestDelete and requestPostWithParams hand the fragment to
 * HttpRequests. getRequestListener and getRequestTag both return the fragment, so results come
 * back to its onSucceed and onFail overloads, which toast a server message or pass the error to
 * ErrorHandlerKt. Activity-level operations go to the attached AppActivity when there is one.
 * BaseFragment's initData step becomes loadData, and getBundle reads from a WidgetEvent once one
 * has been set.
 */
package app.home.article;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import android.os.Bundle;
import android.view.View;

import com.elveria.sheshu.app.AppActivity;
import com.elveria.sheshu.function.homepage.base.WidgetEvent;
import com.elveria.sheshu.http.model.HttpData;
import com.elveria.sheshu.http.module.ErrMsgBean;
import com.elveria.sheshu.support.viewtracker.report.ReportUtilsKt;

import app.error.ErrorHandlerKt;
import app.ui.HttpCapable;
import app.ui.HttpRequests;
import app.ui.ToastHelper;
import app.ui.ToastView;

import com.blankj.utilcode.util.StringUtils;
import com.hjq.base.BaseFragment;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.listener.ApiCallback;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

import timber.log.Timber;

import okhttp3.Call;

/**
 *    desc   : 统一页面逻辑处理
 */

public abstract class AppFragment<A extends AppActivity> extends BaseFragment<A> implements ToastView, ApiCallback<Object>, HttpCapable {
    
    /**
     * When non-null, getBundle builds the page's arguments from this instead of from the
     * fragment's own bundle.
     */
    public WidgetEvent widgetEvent;
    
    public boolean isActivityValid() {
        // Returns false while no activity is attached, without asking anything further.
        AppActivity activity = (AppActivity) getAttachActivity();
        if (activity != null) {
            return activity.isActivityValid();
        } else {
            return false;
        }
    }
    
    public void setWidgetEvent(WidgetEvent widgetEvent) {
        this.widgetEvent = widgetEvent;
    }
    
    public void resetActivityState() {
        AppActivity activity = (AppActivity) getAttachActivity();
        if (activity != null) {
            activity.resetActivityState();
        }
    }
    
    
    @Override
    public void onRequestStart(Call call, IRequestApi request) {
    
    }
    
    @Override
    public void onFail(Exception e) {
        // Only a non-null exception message is toasted; otherwise the failure passes silently.
        if (e.getMessage() != null) this.showTextToast(e.getMessage());
    }
    
    @Override
    public void onFail(@Nullable Exception e, IRequestApi request) {
        // The error and the host activity go to the shared handler with returnErrorQuiet;
        // showErrorDialog does the same with returnError.
        ErrorHandlerKt.handleRequestError(getAttachActivity(), e, AppFragment::returnErrorQuiet);
    }
    
    @Override
    public void onRequestFinish(Call call, IRequestApi request) {
    
    }
    
    @Override
    public void onSucceed(@Nullable Object book, IRequestApi request) {
        // Only HttpData results are looked at, and only a non-empty message is toasted; a null
        // result or any other type does nothing.
        if (book instanceof HttpData) {
            HttpData httpData = (HttpData) book;
            if (StringUtils.isEmpty(httpData.getMessage())) {
                return;
            } else {
                showTextToast(httpData.getMessage());
            }
        }
    }
    
    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Off by default; a subclass that overrides isEventBusEnabled to return true is registered
        // with the default EventBus here.
        if (isEventBusEnabled()) {
            EventBus.getDefault().register(this);
        }
    }
    
    public boolean isEventBusEnabled() {
        return false;
    }

    /**
     * Loads the page's data once its view is set up (BaseFragment's initData step, after
     * initView). The list bases load their first page here; a page that overrides initData
     * loads on its own.
     */
    public void loadData() {
    }

    @Override
    protected void initData() {
        // BaseFragment's data step ends up in loadData, which does nothing at this level.
        loadData();
    }
    
    @Override
    public void onStart(Call call) {
    
    }
    
    @Override
    public void onEnd(Call call) {
    
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // Logged at error level on every resume.
        Timber.e("trace:AppFragment onResume");
        // A subclass returning false from shouldReportTrace skips the resume trace report.
        if (shouldReportTrace()) {
            ReportUtilsKt.postTraceByResume(this);
        }
    }
    
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
    
    public boolean shouldReportTrace() {
        return true;
    }
    
    @Override
    public Bundle getBundle() {
        // Falls back to the fragment's own bundle only while widgetEvent is null.
        if (widgetEvent == null) {
            return super.getBundle();
        } else {
            return widgetEvent.toBundle();
        }
        
    }
    
    public void showErrorDialog(@Nullable Exception e) {
        ErrorHandlerKt.handleRequestError(getAttachActivity(), e, AppFragment::returnError);
    }
    
    /** The host activity (getAttachActivity()), under the name the message lists call. */
    public A attachActivity() {
        return getAttachActivity();
    }

    public WidgetEvent getWidgetEvent() {
        return widgetEvent;
    }
    
    /** The argument {@code key} of this page as text (see {@link #getString(String)}). */
    public String getStringArg(String key) {
        return getString(key);
    }

    /** Closes this page (finishes the activity that hosts it). */
    public void finishActivity() {
        finish();
    }

    /** Goes back from this page: closes it (finishes the activity that hosts it). */
    public void popBack() {
        finish();
    }

    /** Reloads the page after a failed load; pages that can reload override it. */
    public void onRetry() {
    }

    public void handleActivityBack() {
        // Does nothing when no activity is attached.
        AppActivity activity = (AppActivity) getAttachActivity();
        if (activity != null) {
            activity.handleActivityBack();
        }
    }
    
    /**
     * returnError and returnErrorQuiet both hand the bean back unchanged; they are passed as
     * method references to handleRequestError.
     */
    public static Object returnError(ErrMsgBean msgBean) {
        return msgBean;
    }
    
    public static Object returnErrorQuiet(ErrMsgBean msgBean) {
        return msgBean;
    }
    
    @Override
    public LifecycleOwner getRequestTag() {
        // The fragment itself is the tag the request helpers receive.
        return this;
    }
    
    
    @Override
    public void onSucceed(Object result) {
        
    }
    
    @Override
    public ApiCallback<Object> getRequestListener() {
        // The fragment is its own callback, so every request made through the methods below
        // reports to the overloads above.
        return this;
    }
    
    @Override
    public void requestPost(IRequestApi httpRequest, Class type) {
        HttpRequests.executeRequestK(this, httpRequest, type);
    }
    
    
    
    /*
        view toast相关功能
     */
    @Override
    public void showObjectToast(Object msg) {
        // Toasts go through ToastHelper with this fragment as the view.
        ToastHelper.showObjectToast(this, msg);
    }
    
    @Override
    public void requestGet(IRequestApi httpRequest, Class type) {
        HttpRequests.executeRequestF(this, httpRequest, type);
    }
    
    @Override
    public void showTextToast(CharSequence msg) {
        ToastHelper.showTextToast(this, msg);
    }
    
    @Override
    public void requestPut(IRequestApi httpRequest, Class type) {
        HttpRequests.executeRequestH(this, httpRequest, type);
    }
    
    @Override
    public void showResToast(int resId) {
        ToastHelper.showResToast(this, resId);
    }
    
    @Override
    public void requestDelete(IRequestApi httpRequest, Class type) {
        HttpRequests.executeRequestJ(this, httpRequest, type);
    }
    
    @Override
    public void requestPostWithParams(IRequestApi httpRequest, Class type, Map map) {
        HttpRequests.executeRequestKWithParams(this, httpRequest, type, map);
    }
}
