/*
 * Handles incoming WeChat requests. A show-message request has its message ext field URL-decoded
 * and dispatched through Router, and the activity finishes in the dispatch callback. Any other
 * request is passed to the parent callback activity.
 */
package com.elveria.sheshu.wxapi

import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX
import com.umeng.socialize.weixin.view.WXCallbackActivity
import app.core.base.function.router.RouteTarget
import app.core.base.function.router.Router
import com.blankj.utilcode.util.EncodeUtils
import timber.log.Timber

class WXEntryActivity : WXCallbackActivity() {
    override fun onReq(req: BaseReq) {
        if (req is ShowMessageFromWX.Req) {
            val wxMsg: ShowMessageFromWX.Req = req
            val extInfo = EncodeUtils.urlDecode(wxMsg.message.messageExt)
            Timber.e("extInfo:%s",extInfo)
            Router.dispatch(RouteTarget.WxEntryActivity, extInfo, null, this) {
                finish()
            }

        } else {
            super.onReq(req)
        }
    }
}
