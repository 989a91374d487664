package app.share.provider

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.lifecycle.LifecycleOwner
import androidx.core.content.ContextCompat
import app.mobile.client.share.SharePlatform
import app.mobile.client.share.Wechat
import app.share.ShareUtil
import app.ui.dialog.ShareSheet
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.elveria.sheshu.R
import com.elveria.sheshu.http.model.HttpData
import com.elveria.sheshu.http.module.share.ShareVO
import com.elveria.sheshu.http.request.share.ShareAddressApi
import com.elveria.sheshu.http.request.share.ShareApi
import com.elveria.sheshu.http.request.share.ShareArticleApi
import com.elveria.sheshu.http.request.share.ShareMapApi
import com.elveria.sheshu.http.request.share.ShareUserApi
import com.hjq.http.config.IRequestApi
import com.hjq.http.listener.OnHttpListener
import com.hjq.http.EasyHttp
import com.hjq.toast.ToastUtils

/**
 * The share sheet of articles, groups, places and profiles. Picking WeChat or Moments sends a link
 * card through the WeChat SDK, "copy link" puts the share link on the clipboard, and the share
 * picture entry is handed back to the caller (onShare), which opens the share picture page. Shares
 * that went out are reported to the server with the entry's share method.
 */
class ShareManager {

    /** How a share from the sheet goes; every call comes on the main thread. */
    interface ShareCallback {
        /** The sheet is shown. */
        fun onStart() {}

        /** The share picture entry was picked: the caller makes and shows the picture. */
        fun onShare() {}

        /** The link went to WeChat or the clipboard. */
        fun onComplete() {}

        /** The share could not be made (e.g. WeChat is not installed). */
        fun onError() {}

        /** The sheet was closed without a pick. */
        fun onCancel() {}
    }

    /**
     * Outcome of a share started by a web page: [channel_id] names the way it went out (a
     * ShareApi.ShareMethod name), [resultCode] is [RESULT_OK], [RESULT_FAILED] or [RESULT_CANCELLED]
     * and [msg] says why it failed.
     */
    interface Callback {
        fun shareCallback(channel_id: String?, resultCode: Int, msg: String?)
    }

    object ShareHelperInstance {
        private val shared = ShareManager()

        fun instance(): ShareManager = shared
    }

    companion object {
        private const val THUMB = 120

        const val RESULT_OK = 0
        const val RESULT_FAILED = 1
        const val RESULT_CANCELLED = 2

        @JvmStatic
        fun getInstance(): ShareManager = ShareHelperInstance.instance()

        @JvmStatic
        fun instance(): ShareManager = ShareHelperInstance.instance()
    }

    /** Why the last share failed, for the web page. */
    private var failure: String? = null

    /** Shows the sheet with [items] for [vo] (a [type] of thing) and reports through [callback]. */
    fun share(activity: Activity?, vo: ShareVO, type: ShareType, items: List<ShareSheet.ShareItem>, callback: ShareCallback) {
        if (activity == null || activity.isFinishing) {
            callback.onCancel()
            return
        }
        callback.onStart()
        ShareSheet(activity)
            .setItems(items)
            .setListener(object : ShareSheet.OnShareListener {
                override fun onSelected(dialog: com.hjq.base.BaseDialog?, item: ShareSheet.ShareItem) {
                    if (item.platform == null && item.shareType == ShareUtil.ShareContentType.img) {
                        callback.onShare()
                        return
                    }
                    send(activity, vo, item) { ok ->
                        if (ok) {
                            report(activity, vo, type, item.methodIndex)
                            callback.onComplete()
                        } else {
                            callback.onError()
                        }
                    }
                }

                override fun onCancel(dialog: com.hjq.base.BaseDialog?) {
                    callback.onCancel()
                }
            })
            .show()
    }

    /** Shows the sheet (WeChat, Moments, copy link) for a web page's [vo] and reports through [callback]. */
    fun share(activity: Activity?, vo: ShareVO?, callback: Callback) {
        if (activity == null || activity.isFinishing || vo == null) {
            callback.shareCallback(null, RESULT_FAILED, "nothing to share")
            return
        }
        ShareSheet(activity)
            .setItems(linkItems(activity))
            .setListener(object : ShareSheet.OnShareListener {
                override fun onSelected(dialog: com.hjq.base.BaseDialog?, item: ShareSheet.ShareItem) {
                    val channel = methodName(item.methodIndex)
                    send(activity, vo, item) { ok ->
                        if (ok) {
                            callback.shareCallback(channel, RESULT_OK, null)
                        } else {
                            callback.shareCallback(channel, RESULT_FAILED, failure)
                        }
                    }
                }

                override fun onCancel(dialog: com.hjq.base.BaseDialog?) {
                    callback.shareCallback(null, RESULT_CANCELLED, null)
                }
            })
            .show()
    }

    private fun linkItems(context: Context): List<ShareSheet.ShareItem> = listOf(
        item(context, R.drawable.core_b_share_wechat, R.string.core_b_share_wechat, SharePlatform.WECHAT)
            .withMethodIndex(ShareApi.ShareMethod.wechat.index),
        item(context, R.drawable.core_b_share_moment, R.string.core_b_share_moment, SharePlatform.CIRCLE)
            .withMethodIndex(ShareApi.ShareMethod.wehat_circle.index),
        ShareSheet.ShareItem(drawable(context, R.drawable.core_b_share_link), context.getString(R.string.core_b_share_link), null, null)
            .withMethodIndex(ShareApi.ShareMethod.copy_link.index)
    )

    private fun item(context: Context, icon: Int, name: Int, platform: SharePlatform) =
        ShareSheet.ShareItem(drawable(context, icon), context.getString(name), platform, ShareUtil.ShareContentType.Link)

    private fun drawable(context: Context, id: Int): Drawable? = ContextCompat.getDrawable(context, id)

    private fun methodName(index: Int): String? =
        ShareApi.ShareMethod.values().firstOrNull { it.index == index }?.name

    /** Sends the link to the item's platform, or copies it; [done] gets whether it went out. */
    private fun send(activity: Activity, vo: ShareVO, item: ShareSheet.ShareItem, done: (Boolean) -> Unit) {
        val url = vo.shareUrl
        val platform = item.platform
        if (platform == null) {
            if (url.isNullOrEmpty()) {
                fail(activity.getString(R.string.core_b_share_no_link))
                done(false)
                return
            }
            val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText(vo.title ?: "", url))
            ToastUtils.show(activity.getString(R.string.core_b_share_link_copied))
            done(true)
            return
        }
        if (!Wechat.isInstalled(activity)) {
            fail(activity.getString(R.string.core_b_share_wechat_not_installed))
            done(false)
            return
        }
        if (url.isNullOrEmpty()) {
            fail(activity.getString(R.string.core_b_share_no_link))
            done(false)
            return
        }
        val sendCard = { thumb: Bitmap? ->
            if (Wechat.shareWebPage(activity, platform, url, vo.title, vo.desc, thumb)) {
                done(true)
            } else {
                fail(activity.getString(R.string.core_b_share_failed))
                done(false)
            }
        }
        if (vo.imgUrl.isNullOrEmpty()) {
            sendCard(null)
            return
        }
        Glide.with(activity).asBitmap().load(vo.imgUrl).into(object : CustomTarget<Bitmap>(THUMB, THUMB) {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                sendCard(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                sendCard(null)
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    private fun fail(message: String) {
        failure = message
        ToastUtils.show(message)
    }

    /** Tells the server what was shared and how; a failed report goes unnoticed by the user. */
    private fun report(activity: Activity, vo: ShareVO, type: ShareType, method: Int) {
        val api: IRequestApi = when (type) {
            ShareType.map -> when {
                !vo.place_id.isNullOrEmpty() -> ShareAddressApi(vo.place_id, method)
                !vo.map_id.isNullOrEmpty() -> ShareMapApi(vo.map_id, method)
                else -> null
            }
            ShareType.article -> (vo.article_id ?: vo.id)?.let { ShareArticleApi(it, method) }
            ShareType.personal -> (vo.path_user_id ?: vo.id)?.let { ShareUserApi(it, method) }
            ShareType.community -> null
        } ?: return
        val owner = activity as? LifecycleOwner ?: return
        EasyHttp.post(owner).api(api).request(object : OnHttpListener<HttpData<Any>> {
            override fun onSucceed(result: HttpData<Any>?) {}

            override fun onFail(e: Exception?) {}
        })
    }
}
