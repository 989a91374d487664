/*
 * Shows a home screen with two swipeable group tabs and logs the current user into the TUIKit
 * messaging service. initView calls loginIm, which sends the session user id and a signature
 * generated from that same id, with this activity as the callback, and then binds the current user
 * to the layout. initData builds the pager adapter, adds the two fragments with their tab titles,
 * and attaches it to the pager and the tab strip. The login callbacks have empty bodies.
 */
package com.elveria.sheshu.function.homepage.ui

import app.home.article.AppFragment
import app.databinding.NewHomePageActivityBinding
import app.helper.UserVOHelper
import app.home.feed.FollowViewPagerFragment
import app.home.tabs.HomeTabFragment
import lib.app.core.feature.im.UserSigGenerator
import app.core.ui.jalrobex.message.JalroBexManager
import app.session.UserSession
import com.elveria.sheshu.R
import com.elveria.sheshu.app.AppActivity
import com.tencent.qcloud.tim.uikit.TUIKit
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import com.hjq.base.FragmentPagerAdapter

@java.lang.Deprecated
class NewHomePageActivity : AppActivity<NewHomePageActivityBinding>(), IUIKitCallBack {

    /**
     * Assigned only in initData, so reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pagerAdapter: FragmentPagerAdapter<AppFragment<*>>


    private fun loginIm() {
        TUIKit.login(UserSession.getUserId(), UserSigGenerator.generate(UserSession.getUserId()), this)
        // This runs as soon as the login request is sent, without waiting for onSuccess or
        // onError.
        JalroBexManager.clear()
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
        pagerAdapter = FragmentPagerAdapter(this)

        pagerAdapter.addFragment(
            FollowViewPagerFragment.create(),
            "我的小组"
        )

        pagerAdapter.addFragment(
            HomeTabFragment.newInstance(1),
            "发现小组"
        )


        binding!!.homePager.adapter = pagerAdapter
        // The tab strip is linked only after the pager already has its adapter, so it is built
        // against the two tabs added above.
        binding!!.tabLayout.setViewPager(binding!!.homePager)
    }


    /**
     * Neither login outcome is acted on, so the screen behaves the same whether the login succeeds
     * or fails.
     */
    override fun onSuccess(data: Any?) {
    }

    override fun onError(module: String?, errCode: Int, errMsg: String?) {
    }
}
