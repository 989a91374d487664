/*
 * Shows a three-column grid of cities and a located city, and saves whichever the user picks.
 * initData calls requestLocation, which hands the @Permissions annotation to PermissionsAspect;
 * when the aspect proceeds, LocationAspectInvoker calls startLocation, which starts an
 * AMapLocationClient with this fragment as listener. A successful fix goes through the handler,
 * which sends a CitysApi request for that province and city and stops the client. onSucceed fills
 * the grid and stores the recommended city in cityVO. Tapping a grid item or the location
 * container saves that city through CityManager2, posts CityChangedEvent and finishes.
 */
package app.ui.city.select

import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.elveria.sheshu.R
import com.elveria.sheshu.aop.PermissionsAspect
import com.elveria.sheshu.http.module.city.CityVO
import com.elveria.sheshu.http.request.city.CitysApi
import com.elveria.sheshu.http.response.city.CitysResponse
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import d.e.a.annotation.Permissions
import app.home.article.BaseBindingFragment
import app.manager.CityManager2
import app.databinding.SelectCityActBinding
import app.home.city.CityChangedEvent
import app.city.select.CitySelectAdapter
import app.city.select.GridSpacingDecoration
import app.util.ViewHelper
import com.blankj.utilcode.util.ConvertUtils
import com.hjq.http.config.IRequestApi
import timber.log.Timber
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory
import org.greenrobot.eventbus.EventBus
import kotlin.Annotation

/**
 * city selector fragment
 */
class
SelectCityActivity : BaseBindingFragment<SelectCityActBinding>(), OnItemClickListener,
    AMapLocationListener {

    companion object {

        /**
         * Assigned once in the companion init, so it is set before any requestLocation call builds a join point
         * from it.
         */
        private lateinit var startLocationJoinPoint: JoinPoint.StaticPart
        /**
         * Filled by the first requestLocation call, so the reflective annotation lookup runs only once per
         * process.
         */
        private var permissionAnnotation: Annotation? = null

        init {
            initJoinPoints()
        }

        /**
         * Builds a method-execution static part for a void method named startLoation, tagged with
         * this class and source file name; requestLocation turns it into a per-call join point.
         */
        private fun initJoinPoints() {
            val jf = Factory("SelectCityActivity.kt", SelectCityActivity::class.java)

            startLocationJoinPoint = jf.makeSJP(
                "method-execution",
                jf.makeMethodSig(
                    "11",
                    "startLoation",
                    "d.e.a.j.f.j.i0.b",
                    "",
                    "",
                    "",
                    "void"
                ),
                126
            )
        }

        @JvmStatic
        fun startLocation(activity: SelectCityActivity, joinPoint: JoinPoint) {
            // Reached only when PermissionsAspect proceeds. Each call stops any previous client
            // and replaces locationClient with a new one.
            activity.locationClient?.stopLocation()
            activity.locationClient = AMapLocationClient(activity.getContext());
            // Fixes from this client are delivered to this fragment's onLocationChanged.
            activity.locationClient?.setLocationListener(activity);

            activity.locationOption = AMapLocationClientOption();

            // Sets Hight_Accuracy mode on a new option and hands it to the client before
            // startLocation is called.
            AMapLocationClientOption().apply {
                setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

                //给定位客户端对象设置定位参数
                activity.locationClient?.setLocationOption(this);
            }

            activity.locationClient?.startLocation()
        }
    }

    // Created on first access, registering this fragment as item click listener so grid taps reach
    // onItemClick.
    val cityAdapter: CitySelectAdapter by lazy {
        CitySelectAdapter().apply {
            setOnItemClickListener(this@SelectCityActivity)
        }
    }

    var locationClient: AMapLocationClient? = null
    var locationOption: AMapLocationClientOption? = null

    // Values for Message.what; only msgLocationFinish is ever sent, by onLocationChanged.
    val msgLocationStart = 1  // 定位开始
    val msgLocationFinish = 2 // 定位完成
    val msgLocationStop = 3   // 定位停止


    // Created with the no-argument Handler constructor, so messages run on the Looper of the
    // thread that constructs this fragment; onLocationChanged uses it to hand fixes over to that
    // thread.
    val handler: Handler = object : Handler() {
        override fun dispatchMessage(msg: Message) {
            when (msg.what) {
                msgLocationStart -> {}
                msgLocationFinish -> {
                    // Relies on onLocationChanged attaching the AMapLocation; any other obj would
                    // fail this cast.
                    val obj = msg.obj as AMapLocation

                    val request = CitysApi()
                    request.province = obj.province
                    request.city = obj.city
                    // district_level takes the enum constant's name, i.e. the string city.
                    request.district_level = CitysApi.DistrictLevel.city.name

                    // CitysResponse is passed as the expected response type, which onSucceed
                    // matches on.
                    this@SelectCityActivity.requestDelete(
                        request,
                        CitysResponse::class.java
                    )
                    // Stopped once a fix is handled, so one location start yields one request
                    // unless more fixes were already queued.
                    locationClient?.stopLocation()
                }
                msgLocationStop -> Log.d("dd", "t=====")
            }
        }
    }

    // Set by onSucceed; stays null until a response marks an entry recommended, and while null the
    // location container click does nothing.
    var cityVO: CityVO? = null

    override fun isImmersionEnabled(): Boolean {
        return true
    }

    override fun onSucceed(obj: Any?, request: IRequestApi?) {
        super.onSucceed(obj, request)
        when (obj) {
            is CitysResponse -> {
                this@SelectCityActivity.cityAdapter.setList(obj.data)
                obj.data?.let {
                    // Each recommended entry overwrites the previous one, so with several the last
                    // wins; e.g. a recommended 杭州市 shows as 杭州 in binding.text.
                    for (e in it) {
                        if (e.isIs_recommend) {
                            binding.text = e.name.replace("市", "")
                            cityVO = e
                        }
                    }
                }
            }
        }
    }

    override fun initView() {
        binding.locationContainer.let {
            ViewHelper.instance.setBackgroundColor(
                it, "#F8F8F8"
            )
        }
        binding.recyclerView.let {
            // Three columns; the spacing below is 12dp converted to pixels for the device density.
            it.layoutManager = GridLayoutManager(
                context, 3
            )
        }

        // 添加分割线
        binding.recyclerView.addItemDecoration(
            GridSpacingDecoration(
                ConvertUtils.dp2px(12.0f)
            )
        )

        // INVISIBLE keeps the view's space; it becomes visible only if CityManager2 already holds
        // a city, whose last entry is shown at the end of this method.
        binding.currentCity.visibility = View.INVISIBLE

        binding.recyclerView.let {
            it.adapter = cityAdapter
        }

        // Same clear, save, post, finish order as onItemClick, but using cityVO from onSucceed.
        binding.locationContainer.let {
            it.setOnClickListener { _ ->
                cityVO?.let { e ->
                    CityManager2.getInstance().clearCity()
                    CityManager2.getInstance().saveCity(e)
                    EventBus.getDefault().post(
                        CityChangedEvent(
                            e
                        )
                    )

                    finish()
                }
            }
        }

        CityManager2.getInstance().cityList?.lastOrNull()?.let {
            binding.currentCity.visibility = View.VISIBLE
            binding.currentCity.text = """当前选择城市“${it.name.replace("市","")}”"""
        }
    }

    override fun initData() {
        // Location starts as soon as data initialization runs, behind the permission check in
        // requestLocation.
        requestLocation()
    }

    // Runs startLocation through PermissionsAspect so the location permissions are checked first
    @Permissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
    fun requestLocation() {
        val joinPoint = Factory.makeJP(startLocationJoinPoint, this, this)
        val aspect = PermissionsAspect.aspectOf()
        // State order must match LocationAspectInvoker.run, which casts state[0] to the activity
        // and state[1] to the join point.
        val proceedingJoinPoint = LocationAspectInvoker(this, joinPoint).linkClosureAndJoinPoint(69648)
        var annotation = permissionAnnotation
        if (annotation == null) {
            // Looked up by name, so renaming requestLocation makes this throw NoSuchMethodException.
            annotation = SelectCityActivity::class.java.getDeclaredMethod("requestLocation")
                .getAnnotation(Permissions::class.java)
            permissionAnnotation = annotation
        }
        // The cast throws if requestLocation loses its @Permissions annotation, because getAnnotation then
        // returns null.
        aspect.aroundJoinPoint(proceedingJoinPoint, annotation as Permissions)
    }

    override fun getLayoutId(): Int {
        return R.layout.select_city_act
    }

    // Stops and drops the client, then clears queued handler messages so a pending fix cannot
    // start a city request after destruction; all before super.onDestroy.
    override fun onDestroy() {
        locationClient?.stopLocation()
        locationClient = null
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (adapter) {
            is CitySelectAdapter -> {
                // A null item or null data leaves the fragment open; a found city is saved,
                // announced and closes the fragment, as in the location container path.
                val get = adapter.data?.get(position)
                get?.let {
                    CityManager2.getInstance().clearCity()
                    CityManager2.getInstance().saveCity(get)
                    EventBus.getDefault().post(
                        CityChangedEvent(
                            get
                        )
                    )

                    finish()
                }
            }
        }
    }

    override fun onLocationChanged(location: AMapLocation?) {
        // A null location is ignored, and a nonzero errorCode is only logged, so no request is
        // made.
        if (null != location) {
            if (location.errorCode == 0) {
                Timber.e(
                    "Latitude%s Longitude%s Province%s City%s",
                    location.latitude,
                    location.longitude,
                    location.province,
                    location.city
                )

                // Forwarded through the handler instead of requesting here, so the request and
                // stopLocation run on the handler's thread.
                handler.obtainMessage().let {
                    it.obj = location
                    it.what = msgLocationFinish
                    handler.sendMessage(it)
                }
            } else {
                Log.e(
                    "AmapError", "location Error, ErrCode:"
                            + location.errorCode + ", errInfo:"
                            + location.errorInfo
                )
            }

        }
    }
}
