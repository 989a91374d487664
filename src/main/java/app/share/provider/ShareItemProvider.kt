/*
 * Builds the ordered lists of share targets for a share sheet. Each ShareItem pairs a drawable and
 * a label from resources with a target platform, a content type and a ShareApi method index.
 * getDrawable and getString come from ResourcesAction, and getContext, the one member this class
 * overrides, throws when the Context given was null. Every getter builds a fresh mutable list, so
 * a caller may reorder or trim it without affecting later calls. The image item has no platform
 * and the img content type, and the copy-link item has neither a platform nor a content type.
 */
package app.share.provider

import android.content.Context
import app.mobile.client.share.SharePlatform
import app.share.ShareUtil.ShareContentType
import app.ui.dialog.ShareSheet.ShareItem
import com.elveria.sheshu.R
import com.elveria.sheshu.http.request.share.ShareApi
import com.hjq.base.action.ResourcesAction

class ShareItemProvider : ResourcesAction {
    /**
     * Stored as given, so it may be null until getContext is first called.
     */
    val mContext: Context?

    constructor(context: Context?) {
        this.mContext = context
    }

    /**
     * The !! makes a null Context fail here with a NullPointerException, at first use rather than
     * at construction.
     */
    override fun getContext(): Context = mContext!!

    /**
     * Returns four items in this order: image, WeChat, Moments, copy link.
     */
    fun getShareItems(): MutableList<ShareItem> {
        val items = mutableListOf<ShareItem>()
        items.add(
            ShareItem(
                getDrawable(R.drawable.icon_share_img),
                getString(R.string.share_platform_img),
                null,
                ShareContentType.img
            ).withMethodIndex(ShareApi.ShareMethod.gen_img.index)
        )
        // One value feeds both platform items, so WeChat and Moments always carry the same content
        // type.
        val contentType=ShareContentType.Link
        items.add(
            ShareItem(
                getDrawable(R.drawable.icon_share_wechat),
                getString(R.string.share_platform_wechat),
                SharePlatform.WECHAT,
                contentType
            ).withMethodIndex(ShareApi.ShareMethod.wechat.index)
        )
        items.add(
            ShareItem(
                getDrawable(R.drawable.icon_share_moment),
                getString(R.string.share_platform_moment),
                SharePlatform.CIRCLE,
                contentType
            ).withMethodIndex(ShareApi.ShareMethod.wehat_circle.index)
        )
        //复制链接
        items.add(
            ShareItem(
                getDrawable(R.drawable.icon_share_link_ic),
                getString(R.string.share_platform_link),
                null,
                null
            ).withMethodIndex(ShareApi.ShareMethod.copy_link.index)
        )
        // The list is newly built on every call, and its drawables are loaded afresh each time.
        return items
    }

    /**
     * Returns three items, WeChat, Moments and copy link, in that order. Of the items in
     * getShareItems, only the image item is left out.
     */
    fun getNoCopyLinkShareItems(): MutableList<ShareItem> {
        val items = mutableListOf<ShareItem>()
        val contentType=ShareContentType.Link
        items.add(
            ShareItem(
                getDrawable(R.drawable.icon_share_wechat),
                getString(R.string.share_platform_wechat),
                SharePlatform.WECHAT,
                contentType
            ).withMethodIndex(ShareApi.ShareMethod.wechat.index)
        )
        items.add(
            ShareItem(
                getDrawable(R.drawable.icon_share_moment),
                getString(R.string.share_platform_moment),
                SharePlatform.CIRCLE,
                contentType
            ).withMethodIndex(ShareApi.ShareMethod.wehat_circle.index)
        )
        //复制链接
        items.add(
            ShareItem(
                getDrawable(R.drawable.icon_share_link_ic),
                getString(R.string.share_platform_link),
                null,
                null
            ).withMethodIndex(ShareApi.ShareMethod.copy_link.index)
        )
        return items
    }

    /**
     * Yields the same four items, in the same order and with the same fields, as getShareItems.
     * Here the Link content type is written inline rather than through a shared local.
     */
    fun getDefaultShareItems(): MutableList<ShareItem> {
        val items = mutableListOf<ShareItem>()
        items.add(
            ShareItem(
                getDrawable(R.drawable.icon_share_img),
                getString(R.string.share_platform_img),
                null,
                ShareContentType.img
            ).withMethodIndex(ShareApi.ShareMethod.gen_img.index)
        )
        items.add(
            ShareItem(
                getDrawable(R.drawable.icon_share_wechat),
                getString(R.string.share_platform_wechat),
                SharePlatform.WECHAT,
                ShareContentType.Link
            ).withMethodIndex(ShareApi.ShareMethod.wechat.index)
        )
        items.add(
            ShareItem(
                getDrawable(R.drawable.icon_share_moment),
                getString(R.string.share_platform_moment),
                SharePlatform.CIRCLE,
                ShareContentType.Link
            ).withMethodIndex(ShareApi.ShareMethod.wehat_circle.index)
        )
        //复制链接
        items.add(
            ShareItem(
                getDrawable(R.drawable.icon_share_link_ic),
                getString(R.string.share_platform_link),
                null,
                null
            ).withMethodIndex(ShareApi.ShareMethod.copy_link.index)
        )
        return items
    }

    /**
     * Returns three items: image, WeChat and Moments. The copy-link item, the only one with no
     * content type, is left out, while WeChat and Moments still carry the Link type.
     */
    fun getNoLinkShareItems(): MutableList<ShareItem> {
        val items = mutableListOf<ShareItem>()
        items.add(
            ShareItem(
                getDrawable(R.drawable.icon_share_img),
                getString(R.string.share_platform_img),
                null,
                ShareContentType.img
            ).withMethodIndex(ShareApi.ShareMethod.gen_img.index)
        )
        items.add(
            ShareItem(
                getDrawable(R.drawable.icon_share_wechat),
                getString(R.string.share_platform_wechat),
                SharePlatform.WECHAT,
                ShareContentType.Link
            ).withMethodIndex(ShareApi.ShareMethod.wechat.index)
        )
        items.add(
            ShareItem(
                getDrawable(R.drawable.icon_share_moment),
                getString(R.string.share_platform_moment),
                SharePlatform.CIRCLE,
                ShareContentType.Link
            ).withMethodIndex(ShareApi.ShareMethod.wehat_circle.index)
        )
        // An empty list cannot come from any getter; this one always holds exactly these three
        // entries.
        return items
    }
}
