package com.elveria.sheshu.function.homepage.ui

import app.home.article.AppFragment
import app.databinding.NewHomePageActivityBinding
import app.main.core.helper.UserVOHelper
import app.home.feed.FollowViewPagerFragment
import app.home.feed.HomeTabFragment
import app.main.core.module.im.UserSig
import app.main.core.module.im.cache.ArgCache
import app.main.core.session.UserSession
import com.elveria.sheshu.R
import com.elveria.sheshu.app.AppActivity
import com.tencent.qcloud.tim.uikit.TUIKit
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import d.m.b.m

@java.lang.Deprecated
class NewHomePageActivity : AppActivity<NewHomePageActivityBinding>(), IUIKitCallBack {

    private lateinit var pagerAdapter: m<AppFragment<*>>


    private fun loginIm() {
        TUIKit.login(UserSession.userId, UserSig.generate(UserSession.userId), this)
        ArgCache.clear()
    }

    override fun getLayoutId(): Int {
        return R.layout.new_home_page_activity
    }

    override fun initView() {
        loginIm()
        binding.user = UserVOHelper.getInstance().user
    }

    override fun isTitleBarEnabled(): Boolean {
        return true
    }

    override fun initData() {
        pagerAdapter = m(this)

        pagerAdapter.f(
            FollowViewPagerFragment.factory.create(),
            "我的小组"
        )

        pagerAdapter.f(
            HomeTabFragment.factory.create(),
            "发现小组"
        )


        binding!!.vpHomePager.adapter = pagerAdapter
        binding!!.tabLayout.setViewPager(binding!!.vpHomePager)
    }


    override fun onSuccess(data: Any?) {
    }

    override fun onError(module: String?, errCode: Int, errMsg: String?) {
    }
}
