/*
 * Turns JSON messages from a web page into native actions and returns answers as JSON strings. The
 * page calls callNative with a message whose type picks one branch: a few types return data at
 * once, and the rest open screens, share, log out, dial, download or post an event. Results that
 * arrive later go back to the page by loading a JavaScript string from the message's bridge into
 * the fragment's web view. The fragment supplies the activity, the web view and the page-closing
 * hook that every branch relies on.
 */
package app.webview.jsbridge

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import com.elveria.sheshu.app.AppActivity
import com.elveria.sheshu.function.activity.ui.NewQCodeActivity
import com.elveria.sheshu.function.im.ChatActivity
import com.elveria.sheshu.http.model.HttpCallback
import com.elveria.sheshu.http.model.HttpData
import com.elveria.sheshu.http.module.city.CityVO
import com.elveria.sheshu.http.module.map.MapCardVO
import com.elveria.sheshu.http.module.map.MapPutVo
import com.elveria.sheshu.http.module.share.ShareVO
import com.elveria.sheshu.http.module.webview.ParamsVO.ParamsVOType
import com.elveria.sheshu.http.module.webview.PhoneVO
import com.elveria.sheshu.http.request.personal.LogoutApi
import com.elveria.sheshu.ui.activity.ImageSelectActivity
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.blankj.utilcode.util.EncryptUtils
import d.e.a.annotation.Permissions
import app.manager.CityManager2
import app.helper.UserVOHelper
import app.feature.arg.event.ArgSignRequest
import app.widget.event.WidgetEventFactory
import app.session.UserSession
import app.util.CallUtils
import app.util.ImageDownloadTask
import app.util.JsonUtils
import app.util.MapCardNavigator
import app.preview.widget.HttpRequest
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.hjq.http.EasyHttp
import org.greenrobot.eventbus.EventBus
import app.share.provider.ShareManager

/**
 * desc   : 网页 Js 接口
 */
class WebJsInterface(val fragment: HttpRequest) {
    /**
     * Entry point exposed to page scripts; it returns an empty string for any type with no
     * synchronous answer, for a null or unparsable message, and for unknown types, since callVO is
     * then null or matches no branch.
     */
    @JavascriptInterface
    fun callNative(json: String?): String {
        // Stays empty unless a data-returning branch fills it, so action branches that fall
        // through to the final return also answer "".
        var callBackJson = ""
        val callVO = JsonUtils.fromJson(json, com.elveria.sheshu.http.module.webview.CallNativeVO::class.java)
        // A page calls on the web view's JavaBridge thread: what opens pages or dialogs, or calls
        // back into the page, runs on the main thread (it answers nothing).
        if (Looper.myLooper() != Looper.getMainLooper() && callVO?.type?.let { it in ON_MAIN_THREAD } == true) {
            // Re-runs the whole method on the main looper with the same raw json, which is parsed
            // again there; the page receives "" now, and the action happens later on the main
            // thread, where this check no longer diverts it.
            Handler(Looper.getMainLooper()).post { callNative(json) }
            return callBackJson
        }
        if (callVO?.type == NativeAction.getStatusBarHeight.name) {
            val callBackNativeVO = com.elveria.sheshu.http.module.webview.CallBackNativeVO()
            callBackNativeVO.type = NativeAction.getStatusBarHeight.name
            val statusBarHeightVO = com.elveria.sheshu.http.module.webview.StatusBarHeightVO()
            // The status bar height is converted from pixels to dp, so on a density-3.0 screen a
            // 72 px bar is reported as 24.
            statusBarHeightVO.statusBarHeight = ConvertUtils.px2dp(BarUtils.getStatusBarHeight().toFloat())
            callBackNativeVO.content = JsonUtils.vo2Json(statusBarHeightVO)
            callBackJson = JsonUtils.vo2Json(callBackNativeVO)
            return callBackJson
        }
        // Only the fragment's finishPage runs here; nothing is sent back to the page.
        if (callVO?.type == NativeAction.closePage.name) {
            fragment.finishPage()
            return callBackJson
        }
        // pageName picks the screen to open; a name that matches no branch, or content that fails
        // to parse, opens nothing and the call still answers "".
        if (callVO?.type == NativeAction.toFunction.name) {
            val jumpPageVO = JsonUtils.fromJson(callVO.getContent(), com.elveria.sheshu.http.module.webview.JumpPageVO::class.java)
            // Article detail needs params.id; without it nothing opens.
            if (jumpPageVO?.pageName == PageType.ARTICLE_DETAIL.name) {
                val articleId = jumpPageVO.params?.id
                if (articleId != null) {
                    WidgetEventFactory.Builder(fragment.attachActivity)
                        .withItemCodeNumber(1)
                        .putBundleValue("articleid", articleId)
                        .open()
                }
            } else if (jumpPageVO?.pageName == PageType.FULL_HTML.name) {
                // Full-page HTML opens only when params.url is present.
                val url = jumpPageVO.params?.url
                if (url != null) {
                    WidgetEventFactory.Builder(fragment.attachActivity)
                        .withItemCodeNumber(995)
                        .putBundleValue("url", url)
                        .open()
                }
            } else if (jumpPageVO?.pageName == PageType.SCANCODE.name) {
                goToScanCodePage()
            } else if (jumpPageVO?.pageName == PageType.POST_ARTICLE.name) {
                val paramsVO = jumpPageVO.params
                if (paramsVO != null) {
                    // Map posts pass only the map id and name to the image selector, while place
                    // posts also pass the place id and name; topic posts open nothing, and any
                    // other type opens the selector with no MapPutVo.
                    if (paramsVO.type == ParamsVOType.map.name) {
                        val mapPutVO = MapPutVo()
                        mapPutVO.mapId = paramsVO.mapId
                        mapPutVO.mapName = paramsVO.mapName
                        ImageSelectActivity.start(
                            fragment.attachActivity, 9,
                            true, mapPutVO
                        )
                    } else if (paramsVO.type == ParamsVOType.place.name) {
                        val mapPutVO = MapPutVo()
                        mapPutVO.mapId = paramsVO.mapId
                        mapPutVO.mapName = paramsVO.mapName
                        mapPutVO.addressId = paramsVO.placeId
                        mapPutVO.addressName = paramsVO.placeName
                        ImageSelectActivity.start(
                            fragment.attachActivity,
                            9,
                            true, mapPutVO
                        )
                    } else if (paramsVO.type != ParamsVOType.topic.name) ImageSelectActivity.start(
                        fragment.attachActivity,
                        9,
                        true
                    )
                }
            } else if (jumpPageVO?.pageName == PageType.MAP_CARD.name) {
                val paramsVO = jumpPageVO.params
                if (paramsVO != null) {
                    val mapCardVO = MapCardVO()
                    mapCardVO.map_id = paramsVO.id
                    // join is set only when params.type is the join type; otherwise the MapCardVO
                    // keeps its default.
                    if (paramsVO.type == ParamsVOType.join.name) mapCardVO.join = true
                    MapCardNavigator.open(
                        fragment.attachActivity as AppActivity,
                        mapCardVO
                    )
                }
            } else if (jumpPageVO?.pageName == PageType.SEARCH.name) {
                WidgetEventFactory.Builder(fragment.attachActivity)
                    .withItemCodeNumber(2)
                    .open()
            } else if (jumpPageVO?.pageName == PageType.TOPIC_DETAIL.name) {
                val paramsVO = jumpPageVO.params
                if (paramsVO != null) {
                    WidgetEventFactory.Builder(fragment.attachActivity)
                        .withItemCodeNumber(4)
                        .putBundleValue("name", paramsVO.topicName)
                        .putBundleValue("topic_id", paramsVO.topicId)
                        .open()
                }
            } else if (jumpPageVO?.pageName == PageType.MAP.name) {
                val paramsVO = jumpPageVO.params
                if (paramsVO != null) {
                    WidgetEventFactory.Builder(fragment.attachActivity)
                        .withItemCodeNumber(16)
                        .putBundleValue(
                            "position_name",
                            paramsVO.place_name
                        )
                        .putBundleValue("position_lat", paramsVO.latitude)
                        .putBundleValue("position_lon", paramsVO.longitude)
                        .open()
                }
            } else if (jumpPageVO?.pageName == PageType.OTHER_PEOPLE.name) {
                val paramsVO = jumpPageVO.params
                if (paramsVO != null) {
                    WidgetEventFactory.Builder(fragment.attachActivity)
                        .withItemCodeNumber(20)
                        .putBundleValue("id", paramsVO.userId)
                        .putBundleValue("state", paramsVO.userState)
                        .open()
                }
            } else if (jumpPageVO?.pageName == PageType.CREAT_NEW_MAP.name) {
                WidgetEventFactory.Builder(fragment.attachActivity)
                    .withItemCodeNumber(27)
                    .open()
            } else if (jumpPageVO?.pageName == PageType.ARG_GAME.name) {
                // params are serialized even when null, so the opened screen receives whatever
                // vo2Json makes of a null value.
                WidgetEventFactory.Builder(fragment.attachActivity)
                    .withItemCodeNumber(52)
                    .putBundleValue(
                        "mapcard_vo",
                        JsonUtils.vo2Json(jumpPageVO.params)
                    )
                    .open()
            } else if (jumpPageVO?.pageName == PageType.PRIVATE_CHAT.name) {
                val paramsVO = jumpPageVO.params
                if (paramsVO != null) {
                    // The conversation is looked up by "c2c_" followed by the user id; the chat
                    // screen opens only after the lookup succeeds.
                    V2TIMManager.getConversationManager().getConversation(
                        "c2c_" + paramsVO.userId,
                        object : V2TIMValueCallback<V2TIMConversation> {
                            override fun onSuccess(conversation: V2TIMConversation?) {
                                val info = ChatInfo()
                                // The chat is opened with type 1, using the user id and display
                                // name that come back from the conversation rather than the ones
                                // in params.
                                info.type = 1
                                info.id = conversation?.userID
                                info.chatName = conversation?.showName
                                val intent = Intent(
                                    fragment.attachActivity,
                                    ChatActivity::class.java
                                )
                                val bundle = Bundle()
                                bundle.putSerializable("im_info", info)
                                intent.putExtras(bundle)
                                (fragment.attachActivity as AppActivity).startActivity(intent)
                            }

                            // A failed lookup is ignored, so the page gets no sign that the chat
                            // did not open.
                            override fun onError(code: Int, desc: String?) {}
                        })
                }
            }
        } else if (callVO?.type == NativeAction.share.name) {

            // A share message without content returns "" and never reaches ShareManager.
            if (callVO.getContent() == null){

                return callBackJson
            }

            val shareVO = JsonUtils.fromJson(
                callVO.getContent(),
                ShareVO::class.java
            )
            ShareManager.getInstance().share(
                fragment.attachActivity as AppActivity,
                shareVO,
                object : ShareManager.Callback {
                    // Every share result goes to the page's onErrorCallback, whatever resultCode
                    // is; if the bridge has no error callback, the result is dropped.
                    override fun shareCallback(channel_id: String?, resultCode: Int, msg: String?) {
                        val bridge = callVO.bridge
                        val errorCode = bridge?.onErrorCallback
                        if (errorCode != null) {
                            val startCall = errorCode.javascriptCall
                            val json = JsonUtils.toJsonArrayString(channel_id, resultCode, msg)
                            // javascriptCall is a format template whose placeholder receives a
                            // JSON array of channel id, result code and message, so the template
                            // controls how the page receives them.
                            val url = String.format(startCall, json)
                            val webView = fragment.webView

                            webView!!.loadUrl(url)
                        }
                    }
                })
        } else if (callVO?.type == NativeAction.getLocation.name) {
            // Location requests are accepted but get no native answer
        } else if (callVO?.type == NativeAction.getHeaders.name) {
            val callbackVO = com.elveria.sheshu.http.module.webview.CallBackNativeVO()
            callbackVO.type = NativeAction.getHeaders.name
            val headersVO = com.elveria.sheshu.http.module.webview.HeadersVO()
            // The city id is taken from the first city in the manager's list; a null or empty list
            // leaves cityId unset.
            val list: List<CityVO>? = CityManager2.getInstance().getCityList()

            val cityVO = list?.firstOrNull()
            if (cityVO != null) {
                    headersVO.cityId = cityVO.id.toString()
                }

            // device is always "android", and version is set only when the app version name is
            // available.
            headersVO.device = "android"
            val version = AppUtils.getAppVersionName()
            if (version != null) {
                headersVO.version = version
            }
            val userVO = UserSession.getRawPid()
            if (userVO != null) {
                // The raw pid is sent only as the lowercase hex MD5 digest of its value, and is
                // left out when there is no raw pid.
                var pid: String =
                    EncryptUtils.encryptMD5ToString(userVO)
                pid = pid.lowercase()
                headersVO.pid = pid
            }
            // cookieId is copied as is, so it can be null in the headers.
            headersVO.cookieId = UserSession.getCookieId()
            callbackVO.content = JsonUtils.vo2Json(headersVO)
            // This branch then falls through to the final return, which hands the headers JSON to
            // the page.
            callBackJson = JsonUtils.vo2Json(callbackVO)
        } else if (callVO?.type == NativeAction.logout.name) {
            //退出登录
            EasyHttp.delete(fragment)
                .api(LogoutApi())
                .request(object : HttpCallback<HttpData<Any?>>(fragment) {
                    // Once the server confirms the logout, the page's onSuccessCallback script is
                    // loaded as given, with no arguments added; the synchronous answer to the
                    // logout call was already "".
                    override fun onSucceed(result: HttpData<Any?>?) {
                        val method = callVO.bridge
                            ?.onSuccessCallback
                        if (method != null) {
                            fragment.webView!!.loadUrl(method.javascriptCall)
                        }
                    }

                    // A failed logout request sends nothing to the page.
                    override fun onFail(e: Exception?) {}
                })
        } else if (callVO?.type == NativeAction.getUserInfo.name) {
            val userVO =
                UserVOHelper.getInstance().userVO
            // With no current user, callBackJson stays "", so the page gets an empty answer rather
            // than a wrapper with empty content.
            val userJson = if (userVO != null) JsonUtils.vo2Json(userVO) else null
            if (userJson != null) {
                callBackJson = buildCallBackJson(
                    NativeAction.getUserInfo.name,
                    userJson
                )
            }
            return callBackJson
        } else if (callVO?.type == NativeAction.callPhone.name) {
            val phoneVO = JsonUtils.fromJson(callVO.getContent(), PhoneVO::class.java)
            // Only a non-null phone is dialed, as a "tel:" URI passed to CallUtils with the
            // activity.
            if (phoneVO != null && phoneVO!!.getPhone() != null) {
                CallUtils.call(
                    fragment.attachActivity as AppActivity,
                    "tel:" + phoneVO!!.getPhone()
                )
            }
        } else if (callVO?.type == NativeAction.downImgToAlbum.name) {
            val downLoadImgVO = JsonUtils.fromJson(
                callVO.getContent(),
                com.elveria.sheshu.http.module.webview.DownLoadImgVO::class.java
            )
            if (downLoadImgVO != null) {
                // A null url returns early; a valid one starts the download on a new background
                // thread, so the call returns before the image is saved.
                if (downLoadImgVO.url == null) return callBackJson
                downLoadImage(downLoadImgVO.url!!)
            }
        } else if (callVO?.type == NativeAction.argSign.name) {
            val argSignVO = JsonUtils.fromJson(
                callVO.getContent(),
                com.elveria.sheshu.http.module.webview.ArgSignVO::class.java
            )
            // The parsed ArgSignVO is posted on the default EventBus even when parsing returned
            // null, so subscribers receive the request either way.
            EventBus.getDefault()
                .post(
                    ArgSignRequest().apply { setArgSignVO(argSignVO) }
                )
        }
        return callBackJson
    }

    @Permissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
    private fun downLoadImage(url: String) {

            // ImageDownloadTask runs on its own raw Thread with the activity and a
            // DownloadImageCallback, so results arrive off the main thread.
            Thread(ImageDownloadTask(fragment.attachActivity, url, DownloadImageCallback())).start()
    }

    /**
     * Opens NewQCodeActivity; it relies on attachActivity being an AppActivity because of the
     * cast.
     */
    @Permissions(Manifest.permission.CAMERA)
    fun goToScanCodePage() {
        (fragment.attachActivity as AppActivity).startActivity(
            Intent(
                fragment.attachActivity,
                NewQCodeActivity::class.java
            )
        )
    }

    /**
     * Types outside this set, namely getStatusBarHeight, getHeaders, getUserInfo and getLocation,
     * run on the calling thread so their answers can be returned directly.
     */
    companion object {
        /** The calls that act rather than answer. */
        private val ON_MAIN_THREAD = setOf(
            NativeAction.closePage.name, NativeAction.toFunction.name, NativeAction.share.name,
            NativeAction.logout.name, NativeAction.callPhone.name, NativeAction.downImgToAlbum.name,
            NativeAction.argSign.name
        )
    }

    /**
     * 构建回调 json
     */
    fun buildCallBackJson(type: String, content: String): String {
        // Wraps an already-serialized content string with its type in a CallBackNativeVO; because
        // content is a String, the page receives the inner JSON as text nested inside the outer
        // object.
        val callBackVO = com.elveria.sheshu.http.module.webview.CallBackNativeVO()
        callBackVO.type = type
        callBackVO.content = content
        return JsonUtils.vo2Json(callBackVO)
    }
}
