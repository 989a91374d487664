/*
 * Turns a fluent set of navigation fields into a WidgetEvent and opens the screen it names.
 * Builder collects the values through its with… setters, and buildEvent copies them twice, into a
 * Bundle and into an IntentDataVo, so both views of the event carry the same title, type, ids and
 * flags. Builder.open drops taps that come within 500 ms of the previous one and lets
 * WidgetFactory start a registered Activity directly. It then applies per-item-code gates (a toast
 * for a rejected or deleted state, location permission for codes 16 and 998) and finally calls
 * startTargetActivity. The debounce timestamp lives in the companion object, so every Builder in
 * the process shares it.
 */
package app.widget.event

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import com.elveria.sheshu.R
import com.elveria.sheshu.function.homepage.base.IntentDataVo
import com.elveria.sheshu.function.homepage.base.ParticularIntentActivity
import com.elveria.sheshu.function.homepage.base.WidgetEvent
import com.elveria.sheshu.function.homepage.ui.HomeJalroBexActivity
import com.elveria.sheshu.function.login.ui.LoginActivity
import com.elveria.sheshu.http.module.ArticleNewVO
import com.elveria.sheshu.http.module.homepage.AuthorInfoVO
import com.elveria.sheshu.http.module.homepage.ModuleVO
import com.elveria.sheshu.support.viewtracker.report.postTraceArticleSource
import com.blankj.utilcode.util.ActivityUtils
import lib.util.android.common.StringUtils
import app.helper.UserVOHelper
import app.widget.event.jumpOtherPerson
import com.hjq.permissions.XXPermissions
import com.hjq.toast.ToastUtils
import timber.log.Timber
import java.io.Serializable

class WidgetEventFactory {

    /**
     * Null Boolean flags fall back to false, except isFilter, which defaults to true, and a null
     * requestCode becomes -1. The fixed keys written below overwrite any value that putBundleValue
     * stored under the same name.
     */
    fun buildEvent(build: Builder): WidgetEvent {
        val event = WidgetEvent()
        event.url = build.url
        event.itemCode = build.itemCode

        // The builder's own bundle is filled in place rather than copied, so after this call
        // build.bundle also holds all of these keys next to any extras added through
        // putBundleValue.
        val messageBundle = build.bundle ?: Bundle()
        messageBundle.putString("title", build.title)
        messageBundle.putString("type", build.type)
        messageBundle.putString("params", build.params)
        messageBundle.putString("pageName", build.pageName)
        messageBundle.putString("bizId", build.bizId)
        messageBundle.putString("ids", build.ids)
        messageBundle.putString("postParams", build.postParams)
        messageBundle.putBoolean("isShare", build.isShare ?: false)
        messageBundle.putBoolean("isHiddenHead", build.isHiddenHead ?: false)
        messageBundle.putBoolean("isOpenImageByNative", build.isOpenImageByNative ?: false)
        messageBundle.putBoolean("isFilter", build.isFilter ?: true)
        messageBundle.putParcelable("moduleVO", build.moduleVO)
        messageBundle.putInt("requestCode", build.requestCode ?: -1)
        event.bundle = messageBundle

        // The intent data gets the raw nullable flags without the defaults applied to the bundle
        // above, so any handling of a null value is left to IntentDataVo.Builder.
        val intentData = IntentDataVo.Builder()
            .withTitle(build.title)
            .withType(build.type)
            .withParams(build.params)
            .withPageName(build.pageName)
            .withBizId(build.bizId)
            .withIds(build.ids)
            .withModuleVO(build.moduleVO)
            .withPostParams(build.postParams)
            .withIsShare(build.isShare)
            .withIsHiddenHead(build.isHiddenHead)
            .withIsOpenImageByNative(build.isOpenImageByNative)
            .withRequestCode(build.requestCode)
            .withIsFilter(build.isFilter)
            .build()
        event.intentData = intentData
        return event
    }

    /**
     * A mutable, chainable holder for everything needed to open one widget screen. The context
     * starts as the constructor's baseContext, and it is the one that open and startTargetActivity
     * start from.
     */
    class Builder(var baseContext: Context?) {

        var context: Context? = baseContext

        var view: View? = null

        var itemCode: String? = null

        var traceSource: String? = null

        var url: String? = null

        var title: String? = null

        var type: String? = null

        var params: String? = null

        var pageName: String? = null

        var bizId: String? = null

        var ids: String? = null

        var moduleVO: ModuleVO? = null

        var postParams: String? = null

        /**
         * -1 means no custom flags: startTargetActivity overrides the intent flags only when this
         * value is non-null and not -1.
         */
        var flags: Int? = -1
        /**
         * 是否是从浏览器跳转过来的
         */
        var isFromBrowser: Boolean = false


        var isShare: Boolean? = false
            set(isShare) {
                field = isShare
            }

        var isHiddenHead: Boolean? = false

        var isOpenImageByNative: Boolean? = false

        var isUse: Boolean? = false

        /**
         * With the default -1, startTargetActivity uses a plain start. Any other value, null
         * included, goes through startActivityForResult, and null is passed as -1.
         */
        var requestCode: Int? = -1

        /**
         * Holds the cached result of buildEvent. Once it is set, fragment and open reuse it, so
         * builder fields changed afterwards no longer reach the event.
         */
        var event: WidgetEvent? = null

        var isFilter: Boolean? = true

        val isBizIdEmpty: Boolean
            get() = TextUtils.isEmpty(bizId)

        val isUrlEmpty: Boolean
            get() = TextUtils.isEmpty(url)

        var bundle: Bundle? = null

        fun withIsUse(isUse: Boolean?): Builder {
            this.isUse = isUse
            return this
        }

        fun withIsHiddenHead(isHiddenHead: Boolean?): Builder {
            this.isHiddenHead = isHiddenHead
            return this
        }

        fun withBizId(bizId: String?): Builder {
            this.bizId = bizId
            return this
        }

        fun withIds(ids: String?): Builder {
            this.ids = ids
            return this
        }

        /**
         * Adopts an already-built event, which open and fragment then use instead of building one.
         * The itemCode is copied from it so that their empty-itemCode guards still pass.
         */
        fun withEvent(event: WidgetEvent?): Builder {
            itemCode = event?.itemCode
            this.event = event
            return this
        }

        fun withIsFilter(isFilter: Boolean?): Builder {
            this.isFilter = isFilter
            return this
        }

        fun withFlags(flags: Int?): Builder {
            this.flags = flags
            return this
        }

        fun withIsFromBrowser(isFromBrowser: Boolean): Builder {
            this.isFromBrowser = isFromBrowser
            return this
        }

        fun withIsShare2(isShare: Boolean?): Builder {
            this.isShare = isShare
            return this
        }

        /**
         * Stores the number as text, so 20 becomes "20" and can be compared with the string codes
         * that open checks.
         */
        fun withItemCodeNumber(integer: Int?): Builder {
            itemCode = integer.toString() + ""
            return this
        }

        fun withItemCode(itemCode: String?): Builder {
            this.itemCode = itemCode
            return this
        }

        fun withIsOpenImageByNative(isOpenImageByNative: Boolean): Builder {
            this.isOpenImageByNative = isOpenImageByNative
            return this
        }

        fun withView(view: View?): Builder {
            this.view = view
            return this
        }

        fun withModuleVO(moduleVO: ModuleVO?): Builder {
            this.moduleVO = moduleVO
            return this
        }

        /**
         * Creates the extra bundle on first use and stores the value with the putter matching its
         * runtime type, checked in this order: Int, String, Boolean, Parcelable, Serializable. A
         * null value or one of any other type is ignored, leaving the bundle created but
         * unchanged.
         */
        fun putBundleValue(key: String, `object`: Any?): Builder {
            if (bundle == null) {
                bundle = Bundle()
            }
            if (`object` is Int) {
                bundle!!.putInt(key, `object`)
            } else if (`object` is String) {
                bundle!!.putString(key, `object`)
            } else if (`object` is Boolean) {
                bundle!!.putBoolean(key, `object`)
            } else if (`object` is Parcelable) {
                bundle!!.putParcelable(key, `object` as Parcelable)
            } else if (`object` is Serializable) {
                bundle!!.putSerializable(key, `object` as Serializable)
            }
            return this
        }

        /**
         * Builds a placeholder ModuleVO from the current params and bizId, so it must be called
         * after withParams and withBizId. Values set later are not copied into it.
         */
        fun withDefaultModule(): Builder {
            val moduleVO = ModuleVO()
            moduleVO.itemname = params
            moduleVO.itemcod = bizId
            moduleVO.imgPath = 0
            this.moduleVO = moduleVO
            return this
        }

        /**
         * Returns null when itemCode is empty. Otherwise it builds and caches the event on first
         * access and asks WidgetFactory for the matching widget.
         */
        val fragment: Fragment?
            get() {
                if (TextUtils.isEmpty(itemCode)) {
                    return null
                }
                if (event == null) {
                    event = WidgetEventFactory().buildEvent(this)
                }
                return WidgetFactory.getInstance().createWidget(event)
            }

        fun withPageName(pageName: String?): Builder {
            this.pageName = pageName
            return this
        }

        val itemCodeAsInt: Int
            get() = StringUtils.toInt(itemCode)

        fun withParams(params: String?): Builder {
            this.params = params
            return this
        }

        fun withPostParams(postParams: String?): Builder {
            this.postParams = postParams
            return this
        }

        fun withRequestCode(requestCode: Int?): Builder {
            this.requestCode = requestCode
            return this
        }

        fun withTitle(title: String?): Builder {
            this.title = title
            return this
        }

        fun withType(type: String?): Builder {
            this.type = type
            return this
        }

        fun withUrl(url: String?): Builder {
            this.url = url
            return this
        }

        fun withTraceSource(traceSource: String?): Builder {
            this.traceSource = traceSource
            return this
        }

        fun open() {
            // 500ms 内的重复调用直接忽略
            if (System.currentTimeMillis() - lastClickTime < 500) {
                return
            }
            // The timestamp is stored before the context and itemCode checks, so even a call
            // rejected just below restarts the 500 ms window.
            lastClickTime = System.currentTimeMillis()
            // Nothing can be opened without a context to start from and an itemCode for
            // WidgetFactory to resolve.
            if (context == null || TextUtils.isEmpty(itemCode)) {
                return
            }
            // The event is built lazily and only once. A Builder reused for a second open keeps
            // the event from its first one.
            if (event == null) {
                event =
                    WidgetEventFactory().buildEvent(this)
            }
            // A screen registered as an Activity (code 17, the post editor; 61, about) is started
            // itself: only fragments can be hosted by ParticularIntentActivity.
            WidgetFactory.getInstance().activityFor(event)?.let {
                // Extras come from the event bundle, so the Activity receives the same keys a
                // hosted fragment would. A non-Activity context has no task of its own to start
                // into, hence NEW_TASK.
                val target = Intent(context, it).putExtras(event?.bundle ?: Bundle())
                if (context !is Activity) target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context!!.startActivity(target)
                return
            }
            // For code "1", the gate reads the builder's extra bundle from putBundleValue, not
            // event.bundle. A "state" equal to no_pass shows a toast, and nothing opens.
            if (event?.itemCode == "1") {
                val bundle = bundle
                if (bundle != null && bundle.getString("state") == ArticleNewVO.state.no_pass.name) {
                    ToastUtils.show(context!!.getString(R.string.dynamic_no_pass))
                    return
                }
            }
            // Code "20" is gated only when an extra bundle exists. If jumpOtherPerson is false,
            // open stops silently; a deleted author state shows a toast instead of opening.
            if (event?.itemCode == "20") {
                val bundle = bundle
                if (bundle != null) {
                    if (!jumpOtherPerson) {
                        return
                    }
                    if (StringUtils.equals(bundle.getString("state"), AuthorInfoVO.STATE.deleted.name)) {
                        ToastUtils.show(context!!.getString(R.string.user_cancle))
                        return
                    }
                }
            }
            // 需要定位权限的页面, 权限申请通过后再打开
            if (event?.itemCode == "16") {
                // The permission request needs an Activity, so from any other context this branch
                // returns without opening anything.
                if (context is Activity) {
                    XXPermissions
                        .with(context as Activity?)
                        .permission("android.permission.ACCESS_FINE_LOCATION")
                        .permission("android.permission.ACCESS_COARSE_LOCATION")
                        .request(object : app.common.PermissionDeniedHandler() {
                            override fun onGranted(permissions: List<String>, all: Boolean) {
                                // The target opens only when every requested permission was
                                // granted. A partial grant leaves the page closed.
                                if (all) {
                                    startTargetActivity()
                                }
                            }
                        })
                }
                return
            }
            // This is the same location-permission gate as code "16", including the silent return
            // for a non-Activity context.
            if (event?.itemCode == "998") {
                if (context is Activity) {
                    XXPermissions
                        .with(context as Activity?)
                        .permission("android.permission.ACCESS_FINE_LOCATION")
                        .permission("android.permission.ACCESS_COARSE_LOCATION")
                        .request(object : app.common.PermissionDeniedHandler() {
                            override fun onGranted(permissions: List<String>, all: Boolean) {
                                if (all) {
                                    startTargetActivity()
                                }
                            }
                        })
                }
                return
            }
            startTargetActivity()
        }

        /**
         * Builds the host intent through ParticularIntentActivity, attaches the widget's fragment
         * class name, and chooses between a for-result start, a browser entry through the home
         * screen, and a plain start.
         */
        private fun startTargetActivity() {
            val intent = ParticularIntentActivity.buildIntent(context, event)
            if (context is Activity) {
                // Custom flags replace, rather than add to, whatever flags the built intent
                // already had.
                if (flags != null && flags != -1) {
                    intent.flags = (flags ?: -1)
                }
                val baseFragment = WidgetFactory.getInstance().createWidget(event)
                // The !! throws if WidgetFactory has no widget for the event. The canonical class
                // name is passed as the "class" extra to the host Activity.
                intent.putExtra("class", baseFragment!!.javaClass.canonicalName)
                Timber.e("class:%s", baseFragment.javaClass.canonicalName)
                // For example, requestCode 100 starts the intent with
                // startActivityForResult(intent, 100), while the default -1 falls through to the
                // branches below.
                if (requestCode == null || requestCode != -1) {
                    (context as Activity).startActivityForResult(intent, requestCode ?: -1)
                } else {
                    if (isFromBrowser) { // 从浏览器进入时, 需先启动首页再打开目标页
                        // 如果主页还存活
                        if (ActivityUtils.isActivityExistsInStack(HomeJalroBexActivity::class.java)) {
                            // The flags are replaced here, so custom flags set above do not apply
                            // on this path.
                            intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK)

                            val tempIntent = Intent(context, HomeJalroBexActivity::class.java)
                            // One startActivities call places the home screen beneath the target,
                            // so pressing back from the target lands on home.
                            context!!.startActivities(arrayOf(tempIntent, intent))
                            ActivityUtils.finishAllActivities()
                        } else {
                            // 已登录则经首页打开, 否则去登录
                            val userVO = UserVOHelper.getInstance().userVO
                            // A user with a non-null user_id counts as logged in. Otherwise only
                            // LoginActivity is started, and the target intent is dropped.
                            if (userVO != null && userVO.user_id != null) {
                                val tempIntent = Intent(context, HomeJalroBexActivity::class.java)
                                context!!.startActivities(arrayOf(tempIntent, intent))
                            } else {
                                val tempIntent = Intent(
                                    context,
                                    LoginActivity::class.java
                                )
                                context!!.startActivity(tempIntent)
                            }
                        }
                    } else {
                        // Source tracing runs only when a traceSource is set, the itemCode is "1"
                        // and the event bundle holds an "articleid". buildEvent writes no such
                        // key, so it has to come from putBundleValue.
                        traceSource?.let {
                            when (itemCode) {
                                "1" -> {
                                    event?.bundle?.getString("articleid")?.let {
                                        postTraceArticleSource(traceSource ?: "", it)
                                    }

                                }
                            }
                        }
                        context!!.startActivity(intent)
                    }
                }
            } else {
                // From a non-Activity context, no custom flags, requestCode or "class" extra are
                // applied, and NEW_TASK replaces the intent flags.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context!!.startActivity(intent)
            }
        }

        private fun checkActivity() {
            if (context !is Activity) {
            }
        }
    }

    /**
     * Starting lastClickTime at -1 means the first open in a process always passes the 500 ms
     * check.
     */
    companion object {

        /**
         * 上次打开页面的时间, 用于过滤重复点击
         */
        private var lastClickTime: Long = -1
    }
}
