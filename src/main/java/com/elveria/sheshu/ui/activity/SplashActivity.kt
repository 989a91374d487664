/*
 * Shows a full-screen splash, fetches a city list when none is cached, and after three seconds
 * sends the user to the next screen. initView starts the city request and schedules a Timer task.
 * The request's reply reaches onSucceed, which stores the recommended city. The task checks
 * session state to pick the widget event, the login screen or the home screen, then finishes this
 * activity. onDestroy cancels the timer, the back key is ignored, and a launcher relaunch into an
 * existing task finishes at once.
 */
package com.elveria.sheshu.ui.activity

import android.content.Intent
import com.elveria.sheshu.R
import com.elveria.sheshu.app.AppActivity
import com.elveria.sheshu.function.homepage.ui.HomeJalroBexActivity
import com.elveria.sheshu.function.login.ui.LoginActivity
import com.elveria.sheshu.http.request.city.CitysApi
import com.elveria.sheshu.http.response.city.CitysResponse
import app.core.base.databinding.ActivitySplashBinding
import app.manager.CityManager2
import app.helper.UserVOHelper
import app.core.base.location.LocationUtils
import app.session.UserSession
import app.widget.event.WidgetEventFactory
import java.util.Timer
import java.util.TimerTask
import com.blankj.utilcode.util.StringUtils
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.hjq.http.config.IRequestApi
import com.tmall.wireless.viewtracker.internal.globals.GlobalsContext
import com.hjq.http.EasyConfig

/**
 *    desc   : 闪屏页
 */
class SplashActivity : AppActivity<ActivitySplashBinding>() {

    /**
     * Kept so onDestroy can cancel the pending navigation task; it is null before initView and
     * after onDestroy.
     */
    private var splashTimer: Timer? = null

    /**
     * Sends a request only when the cache is empty, meaning a null list or a first element that is
     * null. The request asks for the given city and province at city district level, and the reply
     * is handled in onSucceed.
     */
    private fun requestCitys(city: String, province: String) {
        val list = CityManager2.getInstance().getCityList()
        if (list == null || list.firstOrNull() == null) {
            val api: CitysApi = CitysApi()
            api.setProvince(province)
            api.setCity(city)
            api.setDistrict_level(CitysApi.DistrictLevel.city.name)
            this.sendRequest(api, CitysResponse::class.java)
        }
    }

    private fun markSplashShown() {
        GlobalsContext.trackerOpen = true
    }

    /**
     * When the activity is not the task root but came from a launcher MAIN intent, the app's task
     * is already running. This copy finishes and returns without calling super.
     */
    override fun checkDuplicateLaunch() {
        if (!isTaskRoot) {
            // 如果Activity不是任务栈中的根Activity，再判断该Activity对应的Intent是否为带有启动属性的Intent
            if (intent != null && intent.hasCategory(Intent.CATEGORY_LAUNCHER) &&
                Intent.ACTION_MAIN == intent.action
            ) {
                // finish当前activity
                finish()
                return
            }
        }
        super.checkDuplicateLaunch()
    }


    override fun onBackPressed() {
        // 禁用返回键
    }


    /**
     * Walks the city list in order and keeps only the first entry flagged as recommended, clearing
     * the cache before saving it. If data is null or no entry is recommended, the cache is left
     * unchanged.
     */
    override fun onSucceed(result: Any?, req: IRequestApi?) {
        super.onSucceed(result, req)
        when (result) {
            is CitysResponse -> {
                val data = result.data
                if (data != null) {
                    for (vo in data) {
                        if (vo.isIs_recommend) {
                            CityManager2.getInstance().clear()
                            CityManager2.getInstance().saveCity(vo)
                            break
                        }
                    }
                }
            }
        }
    }


    override fun initData() {
        markSplashShown()
    }

    override fun initView() {
        val city: String = LocationUtils.getCity()
        val province: String = LocationUtils.getProvince()
        requestCitys(city, province)
        val timer = Timer()
        splashTimer = timer
        // Runs once after 3000 ms on the Timer's own thread. The checks run in order, and the
        // first one that matches navigates and finishes.
        timer.schedule(
            object : TimerTask() {
                override fun run() {
                    val isHaveaccount: Boolean = UserSession.isHaveAccount()
                    // When the have-account flag is unset, this opens the widget event with item
                    // code 25 and then sets the flag, so only that run takes this branch; it goes
                    // neither to login nor to home.
                    if (!isHaveaccount) {
                        WidgetEventFactory.Builder(this@SplashActivity)
                            .withItemCodeNumber(25)
                            .open()
                        UserSession.setHaveAccount(true)
                        finish()
                        return
                    }
                    if (StringUtils.isEmpty(
                            UserSession.getCookieId()
                        ) || StringUtils.isEmpty(
                            UserSession.getFingerprintId()
                        )
                    ) {
                        // 如果 cookie 或指纹id 为空，跳转到登录页面
                        startActivity(LoginActivity::class.java)
                        finish()
                        return
                    }
                    val dbHelper = UserVOHelper.getInstance()
                    val userVO = dbHelper.getUserVO()
                    // A stored user with no phone also goes to login, while a null user falls
                    // through to the home screen.
                    if (userVO != null && StringUtils.isEmpty(userVO.phone)) {
                        startActivity(LoginActivity::class.java)
                        finish()
                        return
                    }

                    //  这里需要判断 cookie 是否为null
                    if (!StringUtils.isEmpty(UserSession.getCookieId())) {
                        // Adds the cookie id as a global request header before the home screen
                        // opens.
                        EasyConfig.getInstance().addHeader("x-cookie-id", UserSession.getCookieId())
                    }

                    val intent = Intent(this@SplashActivity.context, HomeJalroBexActivity::class.java)
                    // 如果没有在 Activity 中的话,需要加上 FLAG_ACTIVITY_NEW_TASK 的 flag 才可以成功启动 Activity，如果在 Activity中则不需要添加此 flag
                    if (context !is android.app.Activity) {  // 注意这里是android.app.Activity而非androidx.appcompat.app.AppCompatActivity
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    context.startActivity(intent)
                    finish()
                }
            },
            3000
        )

        markSplashShown()
    }

    @Deprecated("")
    override fun onDestroy() {
        // Cancelling stops the delayed task if the activity is destroyed within the 3 seconds, so
        // it cannot navigate afterward.
        splashTimer?.cancel()
        splashTimer = null
        super.onDestroy()
    }

    override fun getLayoutId(): Int {
        return R.layout.splash_activity
    }

    /**
     * Hides both the status bar and the navigation bar on the splash.
     */
    override fun createStatusBarConfig(): ImmersionBar {
        return super.createStatusBarConfig().hideBar(BarHide.FLAG_HIDE_BAR)
    }
}
