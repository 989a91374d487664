/*
 * Runs the home screen: a two-tab pager of HomeTabFragment pages, plus a set of startup jobs fired
 * from initData. These jobs are the TUIKit login, the upgrade check, the article report, push
 * registration, the unread-message count and a location fix. Every HTTP reply sent through the
 * base helpers comes back to onSucceed, which branches on the response type. A finished ReportApi
 * request also triggers a token refresh in onRequestFinish. Location starts in requestLocation,
 * goes through PermissionsAspect with a join point built from the startLoation signature, and ends
 * in onLocationChanged, which stores the position and city and then stops updates.
 */
package com.elveria.sheshu.function.homepage.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.KeyEvent
import cn.jpush.android.api.JPushInterface
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.elveria.sheshu.R
import com.elveria.sheshu.aop.PermissionsAspect
import com.elveria.sheshu.app.AppActivity
import com.elveria.sheshu.http.request.city.CitysApi
import com.elveria.sheshu.http.request.homepage.RegistrationApi
import com.elveria.sheshu.http.request.homepage.ReportApi
import com.elveria.sheshu.http.request.message.MessageApi
import com.elveria.sheshu.http.request.token.RefreshTokenApi
import com.elveria.sheshu.http.request.upgrade.UpgradeApi
import com.elveria.sheshu.http.response.city.CitysResponse
import com.elveria.sheshu.http.response.homepage.RegistrationResponse
import com.elveria.sheshu.http.response.homepage.ReportResponse
import com.elveria.sheshu.http.response.message.MessageResponse
import com.elveria.sheshu.http.response.token.RefreshTokenResponse
import com.elveria.sheshu.http.response.upgrade.UpgradeResponse
import com.elveria.sheshu.support.viewtracker.enums.ClickButtonType
import com.elveria.sheshu.support.viewtracker.report.postByClick
import com.tencent.qcloud.tim.uikit.TUIKit
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import com.blankj.utilcode.util.AppUtils
import lib.util.android.common.StringUtils
import d.e.a.annotation.Permissions
import app.databinding.HomePageArgFragmentBinding
import app.home.tabs.HomeTabFragment
import com.hjq.http.listener.OnHttpListener
import lib.app.core.feature.group.event.MapTabEvent
import app.home.feed.HomeJalroBexInvoker
import lib.app.core.feature.home.event.AvatarChangedEvent
import app.home.city.CityChangedEvent
import app.widget.event.WidgetEventFactory
import lib.app.core.feature.im.UserSigGenerator
import lib.app.core.feature.im.chat.ImManager
import app.home.article.AppFragment
import app.manager.CityManager2
import app.helper.UserVOHelper
import app.crash.initCrashReport
import app.message.list2.DeletedGroupCache
import com.app.core.ui.unread.UnreadCountManager
import app.session.UserSession
import app.ui.dialog.DialogActions
import lib.app.core.utils.AppVersion
import app.util.ImageLoader
import app.util.JsonUtils
import app.core.base.location.LocationUtils
import lib.app.core.utils.PushSetup
import app.core.ServerConfig
import com.hjq.http.EasyHttp
import com.hjq.http.config.IRequestApi
import com.hjq.base.FragmentPagerAdapter
import log.core.Logger
import okhttp3.Call
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The activity is itself the AMap location listener and the TUIKit login callback, so both kinds
 * of result are delivered to methods of this class.
 */
class HomeJalroBexActivity : AppActivity<HomePageArgFragmentBinding>(),
    AMapLocationListener, IUIKitCallBack {
    override fun isStatusBarEnabled(): Boolean = true
    // The @Subscribe handlers below (tab switch, avatar change) need the registration.
    override fun isRegisterEventBus(): Boolean = true
    override fun getLayoutId(): Int {
        return R.layout.home_page_arg_fragment
    }

    /**
     * Stays null until initView creates it and fills it with the two tab fragments.
     */
    private var mPagerAdapter: FragmentPagerAdapter<AppFragment<*>>? = null

    /**
     * Time in milliseconds of the last back press that showed the exit toast. Its starting value
     * of 0 makes the first press always show the toast.
     */
    private var firstTime: Long = 0

    companion object {
        @JvmStatic
        private var staticPart: JoinPoint.StaticPart? = null
        private var annotation: Annotation? = null
        /**
         * 静态代码块
         */
        init {
            // Records a method-execution static join point for startLoation, which takes no
            // parameters and returns void.
            var factory = Factory("HomeJalroBexActivity.kt", HomeJalroBexActivity::class.java);
            staticPart =
                factory.makeSJP("method-execution", factory.makeMethodSig("11", "startLoation", "com.elveria.sheshu.function.homepage.ui.HomeJalroBexActivity", "", "", "", "void"), 179);
        }

        /**
         * JPush alias sequence, starting at 1. It lives in the companion object, so it keeps
         * counting across every instance of the activity.
         */
        private var sequence: Int = 1

        @JvmStatic
        fun launch(context: Context) {
            var intent = Intent(context, HomeJalroBexActivity::class.java)
            // Android only allows a non-Activity context to start an activity when
            // FLAG_ACTIVITY_NEW_TASK is set.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        @JvmStatic
        fun startLoation(context: HomeJalroBexActivity, joinPoint: JoinPoint){
            // Stores the client in the activity's public field so onLocationChanged and onDestroy
            // can stop it. Because the activity is the listener, each fix arrives at
            // onLocationChanged.
            context.mLocationClient = AMapLocationClient(context)
            context.mLocationClient?.setLocationListener(context);
            context.mLocationOption = AMapLocationClientOption()
            // High-accuracy mode is set on this local option object, which is the one passed to
            // the client.
            val option = AMapLocationClientOption()
            option.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            context.mLocationClient?.setLocationOption(option)
            context.mLocationClient?.startLocation()
        }
    }

    private fun requestUpgrade() {
        // Sends the installed version name. The onSucceed UpgradeResponse branch decides whether
        // to show a dialog.
        requestPost(UpgradeApi().setVersion(AppUtils.getAppVersionName()), UpgradeResponse::class.java)
    }

    /**
     * 返回键
     */
    private fun handleBackPress(timeInterval: Long) {
        // With timeInterval 2000 and firstTime 0, a press at t=10000 shows the toast and sets
        // firstTime to 10000. A second press at 11500 is 1500 ms later, so the activity finishes
        // and the process exits. A press at 12500 instead would show the toast again.
        if ((System.currentTimeMillis() - firstTime) >= timeInterval) {
            showResToast(R.string.sign_out_app)
            firstTime = System.currentTimeMillis()
        } else {
            finish()
            System.exit(0)
        }
    }

    private fun requestCitys(city: String, province: String) {
        var api = CitysApi()
        api.setProvince(province)
        api.setCity(city)
        api.setDistrict_level(CitysApi.DistrictLevel.city.name)
        // Asks for city-level entries for the located city and province. The onSucceed
        // CitysResponse branch then picks the recommended one.
        requestDelete(api, CitysResponse::class.java)
    }

    /**
     * 导入即时通讯
     */
    private fun loginIm() {
        // Logs in with the user id and a signature generated from that same id. The result reaches
        // onError or onSuccess below, and both are empty.
        TUIKit.login(
            UserSession.getUserId(),
            UserSigGenerator.generate(UserSession.getUserId()),
            this
        )
        // Runs straight after the login call, without waiting for its callback.
        ImManager.init()
    }

    private fun refreshToken() {
        requestPost(RefreshTokenApi(), RefreshTokenResponse::class.java)
    }

    private fun reportArticleView() {
        // When this request finishes, onRequestFinish sends a RefreshTokenApi.
        requestDelete(ReportApi(0, ReportApi.ReportModule.article.name), ReportResponse::class.java)
    }

    private fun registerPush() {
        // Without a user id, neither the alias nor the registration request is sent.
        if (StringUtils.isEmpty(UserSession.getUserId())) return
        Logger.info("getUserId:%s", UserSession.getUserId())
        // sequence++ passes the current value and then increments the shared counter.
        JPushInterface.setAlias(this, sequence++, UserSession.getUserId())
        val api = RegistrationApi()
        api.setRegistration_id(JPushInterface.getRegistrationID(this))
        requestPost(api, RegistrationResponse::class.java)
    }

    override fun onFail(e: Exception?, req: IRequestApi?) {
        super.onFail(e, req)
    }

    override fun onRequestFinish(call: Call?, req: IRequestApi?) {
        super.onRequestFinish(call, req)
        // super runs first. Only a ReportApi request leads to a follow-up call here, namely the
        // token refresh.
        when (req) { // 上报及时同步最新的Token信息
            is ReportApi -> {
                refreshToken()
                return
            }
        }
    }

    override fun onSucceed(result: Any?, req: IRequestApi?) {
        // The separate when blocks each test one response type. A result has only one type, so at
        // most one branch does work, and the early returns inside later branches cannot skip a
        // matching block.
        when (result) {
            is ReportResponse -> {
                // The whole response is serialized to JSON and saved as the user info, but only
                // when it carries data.
                if (result.data != null) UserSession.saveUserInfo(JsonUtils.toJson(result))
            }
        }
        when (result) {
            is RegistrationResponse -> {
                Logger.info("RegistrationResponse:%s", "succeed")
            }
        }
        when (result) {
            is RefreshTokenResponse -> {
                Logger.info("RefreshTokenResponse:%s", "succeed")
            }
        }
        when (result) {
            is MessageResponse -> {
                // A total of 0 is not written, so the counter keeps its previous value.
                if(result.total > 0) { UnreadCountManager.counter.setTotal(result.total) }
            }
        }
        when (result) {
            is UpgradeResponse -> {
                var ver: UpgradeResponse = result
                if (StringUtils.isEmpty(ver.version)) return
                // The dialog appears only when the server version compares strictly greater than
                // the installed one. An equal or older version does nothing, and so does an empty
                // version, which returned above.
                if (AppVersion(ver.version).compareTo(AppVersion(AppUtils.getAppVersionName())) > 0) {
                    DialogActions.DialogActionTarget(this)
                        .setVersion(ver.version)
                        .setForceUpdate(ver.isIs_force_update)
                        .setUpdateLog(ver.update_log)
                        .setDownloadUrl(ver.download_url)
                        .show()
                }
            }
        }
        when (result) {
            is CitysResponse -> {
                // The first recommended city wins: the manager is cleared, the city is set,
                // CityChangedEvent is posted, and the return ends onSucceed. A null list or one
                // with no recommended city changes nothing.
                result.data?.forEach {
                    if (it.isIs_recommend) {
                        CityManager2.getInstance().clear()
                        CityManager2.getInstance().setCurrentCity(it)
                        EventBus.getDefault().post(CityChangedEvent(it))
                        return
                    }
                }
            }
        }
    }

    override fun initData() {
        loginIm()
        requestUpgrade()
        reportArticleView()
        registerPush()
        // Locates through the permission aspect, then stores the city (onLocationChanged).
        requestLocation()
        PushSetup.setup(this)
        // Unread message count. The reply sets UnreadCountManager in onSucceed.
        requestDelete(MessageApi(), MessageResponse::class.java)
        initCrashReport()
        UnreadCountManager.counter.addListener(UnreadCountListener())
        DeletedGroupCache.instance.register(DeletedGroupListener())
    }

    override fun isSwipeBackDisabled(): Boolean {
        // Inverts the base class's answer for this activity.
        return !super.isSwipeBackDisabled()
    }

    override fun initView() {
        val manager = windowManager
        // Raw display size in pixels, read from the window manager's default display.
        val height = manager.defaultDisplay.height.toFloat()
        val width = manager.defaultDisplay.width.toFloat()
        UserVOHelper.getInstance().screenHeight = height
        val hwRate = height / width
        // The branches are checked in order. 1440x2560 gives 2 because width wins. 720x1280 has a
        // ratio of about 1.78, giving 3. 1080x2340 has a ratio of about 2.17, giving 1. 1080x2160
        // has a ratio of exactly 2, giving 4.
        if (width > 1080) {
            UserVOHelper.getInstance()
                .displayType = 2
        } else if (hwRate < 1.86) {
            UserVOHelper.getInstance()
                .displayType = 3
        } else if (hwRate > 2) {
            UserVOHelper.getInstance()
                .displayType = 1
        } else {
            UserVOHelper.getInstance()
                .displayType = 4
        }
        binding.vpHomePager.setBackgroundColor(Color.rgb(245, 245, 245))
        val user = UserVOHelper.getInstance().currUserVO
        // Binds the current user's avatar URL into the layout's searchKeyword variable.
        binding.searchKeyword = user.avatar_url
        binding.search.setOnClickListener {
            WidgetEventFactory.Builder(getContext()).withItemCodeNumber(2)
                .open()
            // Besides opening the target, the click is reported for view tracking.
            postByClick(ClickButtonType.search.name)
        }
        binding.ivMyUsers.setOnClickListener {
            var LoginUserInfo = UserVOHelper.getInstance().currUserVO
            // When user_id is null, let yields null and the safe-call open() is skipped, so the
            // click does nothing.
            LoginUserInfo.user_id?.let { it1 ->
                WidgetEventFactory.Builder(this).withItemCodeNumber(42)
                    .putBundleValue("name", "follow")
                    .putBundleValue("id", it1)
            }
                ?.open()
        }
        binding.userUrl.setOnClickListener {
            WidgetEventFactory.Builder(this).withItemCodeNumber(62)
                .open()
        }

        binding.ivActivity.setOnClickListener {
            // The activity list page URL is built on the configured server base URL and passed in
            // the bundle under "url".
            val url = ServerConfig.getBaseUrl() + "h5/activity/list"
            WidgetEventFactory.Builder(getActivity()).withItemCodeNumber(0).putBundleValue("url", url).open()
        }
        mPagerAdapter = FragmentPagerAdapter(this)
        // Pager positions 0 and 1 match the index passed to newInstance and the tab order.
        mPagerAdapter!!.addFragment(HomeTabFragment.newInstance(0), "我的小组")
        mPagerAdapter!!.addFragment(HomeTabFragment.newInstance(1), "发现小组")
        binding.vpHomePager.setAdapter(mPagerAdapter)
        binding.tabLayout.setViewPager(binding.vpHomePager)
        binding.tabLayout.setOnTouchListener(TabTouchListener)
        // The screen opens on the second tab.
        binding.tabLayout.currentTab = 1//根据需求
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: MapTabEvent) {
        // Posted MapTabEvents select the tab with the given index on the main thread.
        binding.tabLayout.currentTab = event.tabIndex
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is always consumed here and never reaches super, so leaving the screen depends
            // on the double-press timing.
            handleBackPress(2000)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Public because the companion's startLoation assigns it from outside the instance.
     */
    var mLocationClient: AMapLocationClient? = null
    var mLocationOption: AMapLocationClientOption? = null

    override fun onLocationChanged(amapLocation: AMapLocation?) {
        amapLocation?.let {
            // Only errorCode 0 is handled. Other codes are ignored, and the client keeps locating.
            if (it.errorCode == 0) {
                LocationUtils.getInstance().latitude = it.latitude
                LocationUtils.getInstance().longitude = it.longitude
                val city = CityManager2.getInstance().cityList
                val tempCity = city?.firstOrNull()
                // The city list is requested only when CityManager2 has no cities yet.
                if (city == null || tempCity == null) {
                    requestCitys(amapLocation.city, amapLocation.province)
                }
                UserSession.setCity(amapLocation.city)
                val api = CitysApi()
                api.setProvince(amapLocation.province)
                api.setCity(amapLocation.city)
                api.setDistrict_level(CitysApi.DistrictLevel.city.name)
                // This PUT goes to LocationCityCallback, not to onSucceed.
                EasyHttp.put(this).api(api).request(LocationCityCallback())
                // Stopping after the first successful fix makes location a one-shot lookup.
                mLocationClient?.stopLocation()
            }
        }
    }

    /**
     * 经权限切面检查定位权限后开始定位
     */
    @Permissions(value = [Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION])
    fun requestLocation() {
        // Builds the join point from the shared static part and wraps this call in a
        // HomeJalroBexInvoker closure. PermissionsAspect's around advice decides from the
        // @Permissions annotation whether and when that closure runs.
        var joinPoint = Factory.makeJP(staticPart, this, this);
        var permissionAspect = PermissionsAspect.aspectOf();
        var aroundJoinPoint = HomeJalroBexInvoker(arrayOf<Any?>(this, joinPoint)).linkClosureAndJoinPoint(69648);
        // The annotation is read reflectively once and cached in the companion object. The string
        // "requestLocation" must match this function's name, or getDeclaredMethod throws NoSuchMethodException.
        annotation = annotation
            ?: HomeJalroBexActivity::class.java.getDeclaredMethod("requestLocation")
                .getAnnotation(Permissions::class.java)
        // Passes the cached annotation so the aspect can check the two location permissions before
        // the closure runs.
        permissionAspect.aroundJoinPoint(aroundJoinPoint, annotation as Permissions?)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: AvatarChangedEvent) {
        val match = binding.userUrl
        // Reloads the current user's avatar into userUrl each time an AvatarChangedEvent is
        // posted.
        ImageLoader.load(match, UserVOHelper.getInstance().currUserVO.avatar_url)
    }

    /**
     * The TUIKit login result is not acted on. Failures and successes are both dropped.
     */
    override fun onError(module: String?, errCode: Int, errMsg: String?) {}
    override fun onSuccess(data: Any?) {}

    override fun onDestroy() {
        // The client is stopped and released before super.onDestroy, so no late fix reaches a
        // destroyed activity through this client.
        mLocationClient?.stopLocation()
        mLocationClient = null
        super.onDestroy()
    }
}
