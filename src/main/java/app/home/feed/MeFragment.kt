/*
 * Shows the signed-in user's own profile screen: a collapsing header with avatar, name, tags and
 * counts, a horizontal strip of the user's groups, and a pager of three tabs when a user id is
 * stored. initView binds the layout, wires clicks that open routes through WidgetEventFactory, and
 * requests user info and statistics; onResume requests statistics and the group list again.
 * Responses come back through onSucceed, which tells them apart by runtime type, stores them and
 * rebinds views. After user info binds, the measured header height is posted as a TopHeightEvent,
 * which this fragment also subscribes to so it can size the background views and load the
 * background image. EventBus events for user info, refresh, group changes and tab changes trigger
 * reloads or reset the tab.
 */
package app.home.feed

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.article.AppFragment
import app.home.article.BaseRecyclerFragment
import app.home.article.BaseRefreshFragment
import app.home.article.BaseTitleBarFragment
import app.common.ApiConfig
import app.databinding.HomepageMeFragmentBinding
import app.helper.UserVOHelper
import app.home.city.RefreshUserEvent
import app.home.city.TabChangeEvent
import app.home.city.TopHeightEvent
import app.home.city.UserInfoEvent
import app.widget.event.WidgetEventFactory
import app.list.adapter.MyMapAdapter
import app.list.model.MapChangeEvent
import app.share.provider.ShareItemProvider
import app.share.provider.ShareManager
import app.share.provider.ShareType
import app.ui.ShareListener
import app.core.util.DateParser
import app.util.ImageLoader
import app.util.JsonUtils
import app.util.MapCardNavigator
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.elveria.sheshu.R
import com.elveria.sheshu.app.AppActivity
import com.elveria.sheshu.function.homepage.ui.HomePageActivity
import com.elveria.sheshu.http.module.database.UserStatisticsVO
import com.elveria.sheshu.http.module.database.UserVO
import com.elveria.sheshu.http.module.map.MapCardVO
import com.elveria.sheshu.http.module.map.MapMyListVo
import com.elveria.sheshu.http.module.map.enums.ShareImgState
import com.elveria.sheshu.http.module.share.ShareVO
import com.elveria.sheshu.http.request.UserApi
import com.elveria.sheshu.http.request.UserReleaseApi
import com.elveria.sheshu.http.request.map.AllDynamicApi
import com.elveria.sheshu.http.request.map.MapMyListApi
import com.elveria.sheshu.http.response.map.MapAllPlacesResponse
import com.elveria.sheshu.http.response.map.UserMapListReponse
import com.elveria.sheshu.support.viewtracker.enums.ClickButtonType
import com.elveria.sheshu.support.viewtracker.report.postByClick
import com.elveria.sheshu.ui.activity.ImagePreviewActivity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import lib.base.BaseRecyclerAdapter
import com.hjq.base.FragmentPagerAdapter
import com.hjq.http.EasyHttp
import com.hjq.http.config.IRequestApi
import com.hjq.http.listener.OnHttpListener
import me.jessyan.autosize.internal.CustomAdapt
import okhttp3.Call
import org.aspectj.lang.JoinPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Also acts as the group strip's item click listener, so taps on a group land in onItemClick.
 */
class MeFragment : BaseTitleBarFragment<HomePageActivity>(), CustomAdapt, ShareListener, BaseRecyclerAdapter.OnItemClickListener {
    companion object {
        fun newInstance(): MeFragment {
            return MeFragment()
        }
    }

    /**
     * Null until initView binds the root view; almost every view access below force-unwraps it, so
     * those paths assume initView has run.
     */
    private var binding: HomepageMeFragmentBinding? = null
    private var pagerAdapter: FragmentPagerAdapter<AppFragment<*>>? = null
    /**
     * Latest profile from the user request or a UserInfoEvent; the share, avatar, fans, follow and
     * background-image paths read it and see null until the first profile arrives.
     */
    private var userVO: UserVO? = null
    /**
     * Latest statistics, bound to the layout and also passed along as JSON when the footprint
     * screen opens.
     */
    private var userStatistics: UserStatisticsVO? = null
    private var mapAdapter: MyMapAdapter? = null
    private var mapVO: UserMapListReponse? = null
    private val width: Int = 0

    /**
     * AutoSize scales this screen against an 812 dp design size; because isBaseOnWidth returns
     * false, that size is a height, not a width.
     */
    override fun getSizeInDp(): Float {
        return 812f
    }

    override fun isBaseOnWidth(): Boolean {
        return false //设计图是按照高来设计的
    }

    override fun getLayoutId(): Int {
        return R.layout.homepage_me_fragment
    }

    override fun initView() {
        // Bound again for a new view; a repeated initView on the same view reuses the existing binding.
        if (binding == null || binding!!.root !== this.requireView()) {
            binding = DataBindingUtil.bind(this.requireView())
        }
        // A fresh adapter is built on each call; the three tabs are added only when a current user
        // with a non-null id is stored, otherwise the pager stays empty.
        pagerAdapter = FragmentPagerAdapter(this)
        val currentUser = UserVOHelper.getInstance().currUserVO
        if (currentUser != null) {
            val userId = currentUser.user_id
            if (userId != null) {
                pagerAdapter!!.addFragment(
                    UserArticlesFragment.newInstanceWithType(userId, 4, true),
                    "动态"
                )
                pagerAdapter!!.addFragment(
                    CommentListFragment.newInstance(userId),
                    "评论"
                )
                pagerAdapter!!.addFragment(
                    UserLikeFragment.newInstance(userId),
                    "点赞"
                )
            }
        }
        binding!!.toolbarQrCode.setOnClickListener(ToolbarQrCodeListener(this))
        //地图列表
        mapAdapter = MyMapAdapter(attachActivity)
        mapAdapter!!.setOnItemClickListener(this)
        binding!!.mapList.addItemDecoration(MapListDecoration())
        binding!!.mapList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding!!.mapList.adapter = mapAdapter

        binding!!.pager.adapter = pagerAdapter
        // setViewPager reads the pager's adapter, so the adapter has to be assigned on the line
        // before.
        binding!!.tabLayout.setViewPager(binding!!.pager)
        binding!!.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Selecting a tab scrolls that page back to the top; the two type checks are
                // independent, so a page of both kinds gets both scrolls and a page of neither is
                // left alone.
                val fragment = pagerAdapter?.getItem(position) as AppFragment<*>?
                if (fragment != null) {
                    if (fragment is BaseRecyclerFragment) {
                        fragment.scrollToTop()
                    }
                    if (fragment is BaseRefreshFragment) {
                        fragment.smoothScrollToTop()
                    }
                }
            }

            override fun onTabReselect(position: Int) {

            }

            fun onTabUnselect(position: Int) {

            }

        })

        // ImmersionBar pads the toolbar below the status bar for the immersive layout.
        ImmersionBar.setTitleBar(this, binding!!.toolbar)
        // Translucent black (alpha 78 of 255) on the scrim view that the TopHeightEvent handler
        // later stretches to the header height.
        binding!!.bgAlphaView.setBackgroundColor(Color.argb(78, 0, 0, 0))
        binding!!.editText.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                postByClick(ClickButtonType.edit_profile.name)
                WidgetEventFactory.Builder(attachActivity)
                    .withItemCodeNumber(8)
                    .open()
            }
        })

        binding!!.toolbarBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                activity?.onBackPressed()
            }
        })

        binding!!.toolbarSetting.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                WidgetEventFactory.Builder(attachActivity)
                    .withItemCodeNumber(9)
                    .open()
            }
        })

        // Does nothing until user info has loaded.
        binding!!.urlImage.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val user = userVO ?: return
                // Nothing opens if the fragment is no longer attached to an activity.
                activity?.let {
                    ImagePreviewActivity.start(
                        it,
                        user.avatar_url
                    )
                }
            }
        })
        // Fans and follow both open route 42 and differ only in the name value; the id is null if
        // the profile has not loaded yet.
        binding!!.fansText.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                WidgetEventFactory.Builder(attachActivity)
                    .withItemCodeNumber(42)
                    .putBundleValue("name", "fans")
                    .putBundleValue("id", userVO?.user_id)
                    .open()
            }
        })

        binding!!.followText.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                WidgetEventFactory.Builder(attachActivity)
                    .withItemCodeNumber(42)
                    .putBundleValue("name", "follow")
                    .putBundleValue("id", userVO?.user_id)
                    .open()
            }
        })

        binding!!.followTopinText.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                WidgetEventFactory.Builder(attachActivity)
                    .withItemCodeNumber(15)
                    .putBundleValue("id", userVO?.user_id)
                    .open()
            }
        })

        binding!!.seeAllMapText.setOnClickListener(SeeAllMapClickListener)

        binding!!.appBar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                // verticalOffset is 0 when the bar is expanded and becomes more negative as it
                // collapses, so its absolute value is the collapsed distance.
                val offset = Math.abs(verticalOffset)
                val totalScrollRange = appBarLayout.totalScrollRange
                // Fully collapsed switches the toolbar to its compact form: title and small head
                // image shown, share and QR hidden, dark settings icon and back arrow. Any other
                // offset restores the expanded form.
                if (offset == totalScrollRange) {
                    binding!!.toolbarTitleText.visibility = View.VISIBLE
                    binding!!.headImage.visibility = View.VISIBLE
                    binding!!.toolbarShare.visibility = View.INVISIBLE
                    binding?.toolbarQrCode?.visibility = View.INVISIBLE
                    binding!!.toolbarSetting.setBackgroundResource(R.drawable.me_black_set)
                    binding?.toolbarBack?.setImageDrawable(getDrawable(R.drawable.toolbar_back))
                } else {
                    binding?.toolbarBack?.setImageDrawable(getDrawable(R.drawable.icon_qcode_finish))
                    binding!!.toolbarTitleText.visibility = View.INVISIBLE
                    binding!!.headImage.visibility = View.INVISIBLE
                    binding!!.toolbarSetting.setBackgroundResource(R.drawable.me_white_set)
                    binding?.toolbarQrCode?.visibility = View.VISIBLE
                    binding!!.toolbarShare.visibility = View.VISIBLE
                }
                // 根据偏移量计算比例
                val percentage = offset.toFloat() / totalScrollRange
                // 根据比例计算透明度值
                val alpha = (255 - 255 * percentage).toInt()
                // 应用透明度到你的 ImageView 或其他视图
                binding!!.urlImage.setAlpha(alpha)
                // Views faded through setAlpha(Float) use 1 − percentage, which is the same fade
                // as alpha/255 on a 0 to 1 scale; the others take the 0 to 255 int.
                binding!!.editText.setAlpha(1 - percentage)
                binding!!.nameText.setTextColor(Color.argb(alpha,255, 255, 255))
                binding!!.sexImage.setAlpha(alpha)
                // The tag pill's background drawable and its text color fade separately, both by
                // the same alpha.
                binding!!.zodiacText.getBackground().setAlpha(alpha)
                binding!!.zodiacText.setTextColor(Color.argb(alpha, 255, 255, 255))
                binding!!.statusText.getBackground().setAlpha(alpha)
                binding!!.statusText.setTextColor(Color.argb(alpha, 255, 255, 255))

                binding!!.descriptionText.setTextColor(Color.argb(alpha, 255, 255, 255))
                binding!!.followText.setTextColor(Color.argb(alpha, 255, 255, 255))
                binding!!.fansText.setTextColor(Color.argb(alpha, 255, 255, 255))
                binding!!.followTopinText.setTextColor(Color.argb(alpha, 255, 255, 255))
                binding!!.followView.setBackgroundColor(Color.argb(alpha, 255, 255, 255))
                binding!!.fansView.setBackgroundColor(Color.argb(alpha, 255, 255, 255))
                binding?.myMapContainer?.setAlpha(1 - percentage)
                binding?.myFootprintLayout?.setAlpha(1 - percentage)
                binding?.toolbarQrCode?.setAlpha(1 - percentage)
                binding?.toolbarShare?.setAlpha(1 - percentage)
                binding?.topPictureContainer?.setAlpha(1 - percentage)
            }
        })

        binding!!.toolbarShare.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // share returns at once while the profile is still null.
                share(userVO)
            }
        })

        binding!!.myFootprintLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                postByClick(ClickButtonType.my_trace.name)
                val currentUser: UserVO = UserVOHelper.getInstance().currUserVO
                val uid = currentUser.user_id
                val apiRequesat = AllDynamicApi(uid)
                // Fetches every place for the current user first; route 39 then receives the
                // profile, this response and the statistics as JSON. On failure nothing opens.
                EasyHttp.get(attachActivity).api(apiRequesat).request(object : OnHttpListener<MapAllPlacesResponse> {
                    override fun onSucceed(response: MapAllPlacesResponse?) {
                        WidgetEventFactory.Builder(context)?.withItemCodeNumber(39)
                            ?.putBundleValue("user_vo", JsonUtils.toJson(userVO))
                            ?.putBundleValue("vo", JsonUtils.toJson(response))
                            ?.putBundleValue("user_statistics_vo", JsonUtils.toJson(userStatistics))
                            ?.open()
                    }

                    override fun onFail(e: Exception?) {

                    }

                })
            }
        })


        binding?.createMap?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                WidgetEventFactory.Builder(attachActivity)
                    .withItemCodeNumber(27)
                    .open()
            }
        })

        // Requests user info and statistics; the group list is requested from onResume.
        loadAllData()
    }

    override fun isEventBusEnabled(): Boolean {
        return !super.isEventBusEnabled()
    }

    override fun initData() {

    }

    /**
     * Inverts the base class's default for immersive status-bar handling.
     */
    override fun isImmersionEnabled(): Boolean {
        return !super.isImmersionEnabled()
    }

    /**
     * A profile is stored in the field and in UserVOHelper, then rebound. Statistics are stored
     * both ways and bound to the layout. A group list fills or empties the strip. Results of any
     * other type are ignored.
     */
    override fun onSucceed(result: Any?, req: IRequestApi) {
        if (result is UserVO) {
            userVO = result as UserVO?
            UserVOHelper.getInstance().saveUserVO(result)
            bindUserInfo()
        } else if (result is UserStatisticsVO) {
            UserVOHelper.getInstance().saveUserStatistics(result)
            userStatistics = result
            binding!!.userStatistics = result
        } else if (result is UserMapListReponse) {
            mapVO = result
            val mapMyListVos = mapVO?.data as List<MapMyListVo>?
            if (mapMyListVos != null) {
                showMapList()
                mapAdapter!!.replaceData(mapMyListVos)
            }
            // No groups (null or an empty list) shows the empty state with its create button.
            if (mapMyListVos.isNullOrEmpty()) {
                showEmptyMap()
            }
        }
    }

    /**
     * Counterpart of showEmptyMap: the strip and its header are shown and the empty layout is
     * removed.
     */
    fun showMapList() {
        binding?.emptyMapLayout?.visibility = View.GONE
        binding?.mapList?.visibility = View.VISIBLE
        binding?.myMapLayout?.visibility = View.VISIBLE
    }

    fun showEmptyMap() {
        binding?.emptyMapLayout?.visibility = View.VISIBLE
        binding?.mapList?.visibility = View.GONE
        binding?.myMapLayout?.visibility = View.GONE
    }

    /**
     * Handles the height posted by postTopHeight: the scrim and background image are stretched to
     * the header, then the profile background loads. userVO must already be set, which holds when
     * the event follows bindUserInfo.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: TopHeightEvent) {
        val params = binding!!.bgAlphaView.getLayoutParams()
        params.height = event.height
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        binding!!.bgAlphaView.setLayoutParams(params)
        val bgParams = binding!!.bgImage.getLayoutParams()
        bgParams.height = event.height
        bgParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        binding!!.bgImage.setLayoutParams(bgParams)
        ImageLoader.load(
            binding!!.bgImage,
            userVO!!.bg_url,
            userVO
        )
    }

    private fun share(userVO: UserVO?) {
        if (userVO == null) return
        var about = userVO.about
        // A missing or empty bio is replaced by a fixed placeholder before building the share card.
        if (about.isNullOrEmpty()) {
            about = "该用户暂无简介"
        }
        // The share link is formatted from a string resource with the user id and the configured
        // share base URL; the title is the username plus a fixed suffix.
        var vo = ShareVO().setId(userVO.user_id).setTitle(userVO.username + "的个人主页").setDesc(about).setImgUrl(userVO.avatar_url).setShareUrl(getString(R.string.share_qcode4, userVO.user_id, ApiConfig.getShareUrl()))
        vo.path_user_id = userVO.user_id
        val shareManager = ShareManager()
        // onShare opens route 19 with the share_personal tip and the profile JSON, the same route
        // and values ViewHelper opens; cancel, complete and error do nothing.
        shareManager.share((attachActivity as AppActivity<*>), vo, ShareType.personal, ShareItemProvider(context).getShareItems(), object : ShareManager.ShareCallback {
            override fun onShare() {
                WidgetEventFactory.Builder(getAttachActivity())
                    .withItemCodeNumber(19)
                    .putBundleValue("index", ShareImgState.share_personal.tip)
                    .putBundleValue("vo", JsonUtils.toJson(userVO))
                    .open()
            }

            override fun onCancel() {

            }

            override fun onComplete() {

            }

            override fun onError() {

            }

        })
    }

    /**
     * Called once from initView; statistics are requested again on every onResume.
     */
    private fun loadAllData() {
        requestUserInfo()
        requestUserStatistics()
        loadPlaceholder()
    }

    private fun postTopHeight(userVO: UserVO?) {
        // post defers the read until the container has been laid out, when getHeight returns the
        // measured size instead of 0.
        binding!!.topPictureContainer.post(object : Runnable {
            override fun run() {
                val height: Int = binding!!.topPictureContainer.getHeight()
                EventBus.getDefault().post(TopHeightEvent(height))
            }
        })
    }

    /**
     * The tag row and both tags are hidden first, then each tag with a value is shown. A tag from
     * an earlier profile therefore does not linger, and the row stays hidden when neither tag
     * applies. Requires userVO to be non-null.
     */
    private fun bindUserInfo() {
        binding!!.user = userVO
        binding!!.tagLayout.setVisibility(View.GONE)
        binding!!.zodiacText.setVisibility(View.GONE)
        binding!!.statusText.setVisibility(View.GONE)
        // Besides an empty value, two fixed timestamps also count as no birthday; otherwise the
        // parsed date chooses the zodiac text.
        if (!StringUtils.isEmpty(userVO!!.birthday) && !StringUtils.equals("0001-01-01T00:00:00Z", userVO!!.birthday) && !StringUtils.equals("1970-01-01T08:00:01+08:00", userVO!!.birthday)) {
            binding!!.tagLayout.setVisibility(View.VISIBLE)
            binding!!.zodiacText.setVisibility(View.VISIBLE)
            binding!!.zodiacText.setText(TimeUtils.getZodiac(DateParser.parse(userVO!!.birthday)))
        }
        if (!StringUtils.isEmpty(userVO!!.status)) {
            binding!!.tagLayout.setVisibility(View.VISIBLE)
            binding!!.statusText.setVisibility(View.VISIBLE)
            binding!!.statusText.setText(userVO!!.status)
        }
        // Called last, so the height posted reflects the tags just shown or hidden.
        postTopHeight(userVO)
    }

    private fun loadPlaceholder() {

    }

    override fun onRequestStart(call: Call, req: IRequestApi) {

    }

    /**
     * Copies the tapped group into a MapCardVO for MapCardNavigator; the card count is set only
     * when article_info exists, and place_count is converted with toInt.
     */
    override fun onItemClick(recyclerView: RecyclerView, itemView: View, position: Int) {
        val vo = mapAdapter!!.getItem(position) as MapMyListVo
        val mapCardVO = MapCardVO()
        if (vo.article_info != null) {
            mapCardVO.setCardNum(vo.article_info.total)
        }
        mapCardVO.setMap_id(vo.mapId)
        mapCardVO.setTitle(vo.title)
        mapCardVO.setPlaceCount(vo.place_count.toInt())
        MapCardNavigator.open(attachActivity!!, mapCardVO)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: UserInfoEvent) {
        // Another screen's updated profile replaces the field and is rebound without a request;
        // unlike a fetched profile, it is not saved to UserVOHelper here.
        userVO = event.userVO
        bindUserInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: TabChangeEvent) {
        // Position 3 resets the inner pager to its first tab; other positions are ignored.
        if (event.position == 3) {
            binding!!.tabLayout.setCurrentTab(0)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: RefreshUserEvent) {
        // Refresh and group-change events both refetch just the profile, not the statistics or the
        // group list.
        requestUserInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: MapChangeEvent) {
        requestUserInfo()
    }

    private fun requestUserInfo() {
        val vo = UserVOHelper.getInstance().currUserVO
        // Skips silently when no user or user id is stored; UserVO is the type onSucceed checks to
        // take the profile branch.
        if (vo != null) {
            val uid = vo.user_id
            if (uid != null) {
                requestDelete(UserApi(uid), UserVO::class.java)
            }
        }
    }

    private fun requestUserStatistics() {
        val vo = UserVOHelper.getInstance().currUserVO
        if (vo != null) {
            val uid = vo.user_id
            if (uid != null) {
                // Same guard as requestUserInfo; UserStatisticsVO selects the statistics branch in
                // onSucceed.
                requestDelete(UserReleaseApi(uid), UserStatisticsVO::class.java)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Statistics and groups refresh each time the screen resumes, while the profile refreshes
        // through initView and events.
        requestUserStatistics()
        requestMyMaps()
        loadPlaceholder()
    }

    /** My groups for the strip under the header (all kinds, as the home tabs list them). */
    private fun requestMyMaps() {
        // Needs a stored user id, even though the request itself carries only the list type.
        if (UserVOHelper.getInstance().currUserVO?.user_id == null) return
        requestDelete(MapMyListApi(MapMyListApi.MapMyListType.all.type), UserMapListReponse::class.java)
    }

    /**
     * A click on a toolbar button of this screen. Its body sits in [onClickAroundBody] so the click
     * aspect can wrap it (HomePageViewTask runs it): it shows my personal card with its QR code
     * (router code 19, share_personal), for the user stored at sign-in.
     */
    open class ViewHelper(val fragment: MeFragment) : View.OnClickListener {
        override fun onClick(v: View) {
            // Passes a null join point, which the body never reads.
            onClickAroundBody(this, v, null)
        }

        companion object {
            @JvmStatic
            fun onClickAroundBody(helper: ViewHelper, view: View, joinPoint: JoinPoint?) {
                // With no stored user, the click does nothing.
                val user = UserVOHelper.getInstance().currUserVO ?: return
                // Falls back to the clicked view's context when the fragment has no activity.
                WidgetEventFactory.Builder(helper.fragment.activity ?: view.context)
                    .withItemCodeNumber(19)
                    .putBundleValue("index", ShareImgState.share_personal.tip)
                    .putBundleValue("vo", JsonUtils.toJson(user))
                    .open()
            }
        }
    }
}
