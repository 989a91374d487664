/*
 * Configures process-wide libraries when the application starts, and passes memory callbacks on to
 * the image loader. onCreate does not run setup inline: it builds a join point for itself, reads
 * its DebugLog annotation and hands both to DebugLogAspect's around method, while runOnCreate
 * holds the ordered steps of framework onCreate, initLibraries, then initThirdPartySdks.
 * initLibraries sets up the activity stack, the EasyConfig HTTP client, toast and title-bar
 * defaults, logging and AppHelper. initThirdPartySdks is public and static; it returns early
 * unless UserSession allows SDK setup, and otherwise configures IM, push, crash reporting,
 * refresh-layout defaults and the nine-grid image loader.
 */
package com.elveria.sheshu.app;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Build;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import cn.jpush.android.api.JPushInterface;

import com.elveria.sheshu.R;
import com.elveria.sheshu.aop.DebugLogAspect;
import com.elveria.sheshu.http.model.RequestHandler;
import com.elveria.sheshu.http.model.RequestInterceptor;
import com.elveria.sheshu.http.model.RequestServer;
import com.elveria.sheshu.other.SmartBallPulseFooter;
import com.elveria.sheshu.widget.smartRefreshLayout.header.GifHeader;
import com.hjq.bar.TitleBar;
import com.lzy.ninegrid.NineGridView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.qcloud.tim.uikit.CallbackManagerKit;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMCallBackLister;
import com.tencent.qcloud.tim.uikit.config.CustomFaceConfig;
import com.tencent.qcloud.tim.uikit.config.GeneralConfig;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import app.home.article.AppInitTask;
import app.manager.ActivityStack;
import app.session.UserSession;
import app.common.ApiConfig;
import com.app.core.other.DebugLogTree;
import app.common.ToastLogInterceptor;
import com.toolkit.sdk.ChatSdk;
import com.hjq.toast.ToastUtils;
import com.toolkit.toast.style.ToastStyle;
import com.toolkit.bar.initializer.TitleBarInitializer;
import com.app.core.helper.AppHelper;
import app.message.list2.DeletedGroupCache;
import com.app.core.ui.unread.UnreadCountManager;
import app.core.ui.jalrobex.message.JalroBexManager;
import com.app.core.module.event.conversation.ConversationEvent;
import com.thirdparty.sdk.setup.SdkInitializer;
import com.app.core.sdk.AppSdkInit;
import com.app.core.module.image.loader.NineGridImageLoader;
import app.util.ImageLoader;
import com.hjq.http.EasyConfig;
import timber.log.Timber;
import org.greenrobot.eventbus.EventBus;
import kotlin.text.Charsets;

import d.e.a.annotation.DebugLog;

import java.lang.annotation.Annotation;
import java.util.LinkedHashMap;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import okhttp3.OkHttpClient;

public final class AppApplication extends Application {

    /**
     * ActivityStack is initialised first because the network-lost callback registered below asks
     * it for the top activity.
     */
    private void initLibraries(Application application) {

        //初始化堆栈管理类
        ActivityStack.getInstance().init(application);
        //初始化网络请求框架
        EasyConfig.with(new OkHttpClient.Builder()
                .build())
                //设置是否打印日志
                .setLogEnabled(ApiConfig.isLogEnable())
                //设置请求服务器
                .setServer(new RequestServer())
                //设置请求处理器
                .setHandler(new RequestHandler(application))
                //设置请求拦截器
                .setInterceptor(new RequestInterceptor())
                //设置请求失效重试次数
                .setRetryCount(1)
                .into();

        // Starts the global header set as an empty LinkedHashMap, so any headers added later keep
        // their insertion order.
        EasyConfig.getInstance().setHeaders(new LinkedHashMap<>());

        ConnectivityManager connectivityManager = ContextCompat.getSystemService(application, ConnectivityManager.class);
        if (connectivityManager != null) {
            // registerDefaultNetworkCallback only exists from API 24 (N), so older devices
            // register no callback and never get the network-lost toast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) connectivityManager.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {

                @Override
                public void onLost(@NonNull Network network) {
                    // A null top activity fails the instanceof check, so nothing is shown while no
                    // activity is on the stack.
                    Activity activity = ActivityStack.getInstance().getTopActivity();
                    //判断当前前台页面的生命周期是否处于活动状态
                    if (activity instanceof LifecycleOwner) {
                        if (((LifecycleOwner) activity).getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                            ToastUtils.show(R.string.common_network_error);
                        }
                    }
                }
            });
        }
        // 初始化吐司工具类
        ToastUtils.init(application, new ToastStyle(application) {
            @Override
            public int getRadius() {
                // The corner radius comes from a dimension resource and is truncated to whole
                // pixels by the int cast.
                return (int) application.getResources().getDimension(R.dimen.button_round_size1);
            }
        });
        // Toasts shown through ToastUtils are passed to ToastLogInterceptor.
        ToastUtils.setInterceptor(new ToastLogInterceptor());
        // 设置标题栏初始化器
        TitleBar.setDefaultInitializer(new TitleBarInitializer() {
            @Override
            public Drawable getBackgroundDrawable(Context context) {
                // The background is a flat colour read through the application context, while the
                // back icon below is loaded with the bar's own context.
                return new ColorDrawable(ContextCompat.getColor(application, R.color.common_primary_color));
            }

            @Override
            public TextView createTextView(Context context) {
                return new AppCompatTextView(context);
            }

            @Override
            public Drawable getBackIcon(Context context) {
                return ContextCompat.getDrawable(context, R.drawable.arrows_left_ic);
            }
        });
        // The debug Timber tree is planted under the same switch that enables HTTP logging above.
        if (ApiConfig.isLogEnable()) Timber.plant(new DebugLogTree());
        AppHelper.init(application);
        // start is called after init on the same helper, so that order must be kept.
        AppHelper.start();
    }

    /**
     * 初始化一些第三方框架
     */
    public static void initThirdPartySdks(Application application) {
        // Returns before any SDK is touched when UserSession does not allow setup; because the
        // method is public and static, it can also be called outside onCreate.
        if(!UserSession.isSdkInitAllowed()) return;
        // TUIKitConfigs 配置类
        TUIKitConfigs configs = TUIKit.getConfigs();
        configs.setSdkConfig(new V2TIMSDKConfig());
        configs.setCustomFaceConfig(new CustomFaceConfig());
        configs.setGeneralConfig(new GeneralConfig());
        // The three config objects must be set before this call, because TUIKit is initialised
        // with the configs as they stand at this point.
        TUIKit.init(application, SDKAPPID, configs);
        // The listener routes IM SDK events into app singletons and onto the EventBus.
        CallbackManagerKit.getInstance().setImCallBackLister(new IMCallBackLister() {
            @Override
            public void onReceiveRESTCustomData(String groupID, byte[] customData) {
                Timber.e(" onReceiveRESTCustomData:%s", groupID);

                // The payload bytes are decoded as UTF-8, then saved for the group before being
                // dispatched, in that order.
                String content = new String(customData, Charsets.UTF_8);
                Timber.e("groupID:%s onReceiveRESTCustomData:%s", groupID, content);
                JalroBexManager.INSTANCE.saveCustomData(groupID, content);
                JalroBexManager.INSTANCE.dispatchCustomData(groupID, content);
            }

            @Override
            public void onRefreshConversation(List<V2TIMConversation> v2TIMConversationList) {
                for (V2TIMConversation v2TIMConversation : v2TIMConversationList) {
                    // Unread counts are copied only for conversations received without notice.
                    // One-to-one chats are keyed by user ID and any other type by group ID.
                    if (v2TIMConversation.getRecvOpt() == V2TIMMessage.V2TIM_RECEIVE_NOT_NOTIFY_MESSAGE) {
                        if (v2TIMConversation.getType() == V2TIMConversation.V2TIM_C2C) UnreadCountManager.INSTANCE.setUnreadCount(v2TIMConversation.getUserID(), v2TIMConversation.getUnreadCount());
                        else UnreadCountManager.INSTANCE.setUnreadCount(v2TIMConversation.getGroupID(), v2TIMConversation.getUnreadCount());
                    }
                }
                // After the unread counts are copied, the whole list, muted or not, is handed to
                // DeletedGroupCache and posted as a ConversationEvent on the default EventBus.
                DeletedGroupCache.INSTANCE.updateConversations(v2TIMConversationList);
                ConversationEvent eventTransaction = new ConversationEvent();
                eventTransaction.setConversationList(v2TIMConversationList);
                EventBus.getDefault().post(eventTransaction);
            }

            @Override
            public void updateTotalUnreadMessageCount(int total) {
                // The total unread count is passed straight to DeletedGroupCache.
                DeletedGroupCache.INSTANCE.updateTotalUnreadCount(total);
            }
        });
        ChatSdk.setDebug(ApiConfig.isDebug());
        SdkInitializer.init(application);
        AppSdkInit.init(application);
        //推送
        JPushInterface.setDebugMode(true);
        //初始化 JPush
        JPushInterface.init(application);
        //初始化腾讯 Bugly
        // Only with an app id: without one there is no Bugly project to report to, and the SDK
        // would still call Tencent's servers.
        if (!android.text.TextUtils.isEmpty(ApiConfig.getBuglyId())) {
        CrashReport.initCrashReport(application, ApiConfig.getBuglyId(), ApiConfig.isDebug());
        }
        // These static SmartRefreshLayout defaults give a GIF header and a ball-pulse footer, move
        // content with both, keep the footer following when no more data is left, block load-more
        // while content is shorter than the view, and turn off over-scroll dragging.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new GifHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new SmartBallPulseFooter(context));
        SmartRefreshLayout.setDefaultRefreshInitializer((context, layout) -> layout.setEnableHeaderTranslationContent(true)
                .setEnableFooterTranslationContent(true)
                .setEnableFooterFollowWhenNoMoreData(true)
                .setEnableLoadMoreWhenContentNotFull(false)
                .setEnableOverScrollDrag(false));
        // When a debug_url is stored, the server is set again with a new RequestServer. This runs
        // after EasyConfig was configured in initLibraries.
        if (!StringUtils.isEmpty(SPUtils.getInstance().getString("debug_url", ""))) {
            EasyConfig.getInstance().setServer(new RequestServer());
        }
        // Nine-grid images are loaded through NineGridImageLoader.
        NineGridView.setImageLoader(new NineGridImageLoader());
    }

    /** IM SDKAppID */
    private static final int SDKAPPID = 0;

    /**
     * Join point that describes the execution of onCreate; it is built once by the static
     * initializer.
     */
    private static JoinPoint.StaticPart onCreateJoinPoint;
    /**
     * The DebugLog annotation of onCreate, looked up on the first start and then reused.
     */
    private static Annotation onCreateAnnotation;

    static {
        initJoinPoints();
    }

    /**
     * The static block calls this during class initialisation, which comes before any instance
     * exists, so the join point is ready before onCreate needs it.
     */
    private static void initJoinPoints() {

        Factory factory = new Factory("AppApplication.java", AppApplication.class);

        onCreateJoinPoint =
                factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.elveria.sheshu.app.AppApplication", "", "", "", "void"), 86);
    }

    @DebugLog("启动耗时")
    @Override
    public void onCreate() {
        // 由 DebugLogAspect 环绕执行 runOnCreate
        try {
            // Each start wraps this instance in a fresh join point and builds the closure the
            // aspect proceeds through with AppInitTask.
            JoinPoint joinPoint = Factory.makeJP(onCreateJoinPoint, this, this);
            DebugLogAspect aspectRun = DebugLogAspect.aspectOf();
            Object[] args = new Object[]{this, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new AppInitTask(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = onCreateAnnotation;
            // Reflection runs only while the cache is empty; after that the stored annotation is
            // used.
            if (annotation == null) {
                annotation = AppApplication.class.getDeclaredMethod("onCreate").getAnnotation(DebugLog.class);
                onCreateAnnotation = annotation;
            }
            aspectRun.aroundJoinPoint(proceedingJoinPoint, (DebugLog) annotation);
        } catch (Throwable throwable) {
            // Any throwable from the aspect, checked or not, is thrown again unchanged rather than
            // wrapped.
            throw rethrow(throwable);
        }
    }

    /**
     * The real start-up order: framework onCreate, then libraries, then third-party SDKs. The SDK
     * step calls EasyConfig.getInstance(), so it must come after initLibraries.
     */
    public static final void runOnCreate(AppApplication application, JoinPoint joinPoint){
        // Application.onCreate must run first; a static method cannot call super directly, so
        // superOnCreate reaches it.
        application.superOnCreate();
        application.initLibraries(application);
        initThirdPartySdks(application);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Low memory is forwarded to the image loader after the framework's own handling.
        ImageLoader.get(this).onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // The trim level is passed on unchanged to the image loader.
        ImageLoader.get(this).onTrimMemory(level);
    }

    /**
     * The unchecked cast to T lets a checked Throwable escape without being declared or wrapped.
     * The RuntimeException return type exists only so callers can write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Gives the static runOnCreate a way to reach Application.onCreate.
     */
    private void superOnCreate() {
        super.onCreate();
    }
}
