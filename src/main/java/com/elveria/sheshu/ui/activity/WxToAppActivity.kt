package com.elveria.sheshu.ui.activity

import android.net.Uri
import com.hjq.base.BaseActivity
import app.core.base.function.router.RouteTarget
import app.core.base.function.router.Router
import com.blankj.utilcode.util.EncodeUtils
import timber.log.Timber

class WxToAppActivity : BaseActivity() {


    override fun getLayoutId(): Int {
        return 0
    }

    override fun initView() {

    }

    override fun initData() {
        val uri: Uri? = intent.data
        Timber.d("uri:%s", "$uri")
        // With no data URI nothing is dispatched and the activity finishes at once; otherwise
        // finish runs in the dispatch callback.
        if (uri != null) {
            val extInfo = EncodeUtils.urlDecode(uri.toString())
            Router.dispatch(RouteTarget.wxToAppactivity, extInfo, uri, this) {
                finish()
            }
        } else {
            finish()
        }
    }


}
