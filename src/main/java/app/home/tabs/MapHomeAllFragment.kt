/*
 * Shows one kind of map list, chosen by the "type" argument, as a ViewPager2 of cards that loads
 * more pages while the user swipes. requestFirstPage builds a fresh MapMyListApi held in listApi,
 * and each reply comes back through onSucceed, which masks blocked fields and hands the page to
 * showMapList. For page 1, showMapList builds the adapter and pager callback; later pages are
 * appended. The pager callback asks for the next page near the end of what is loaded and reuses
 * the same listApi, so its page, offset and oldPosition carry state between calls. Card actions
 * such as collect, share, move to top, delete and exit send their own requests, whose replies
 * onSucceed also handles, and EventBus events refresh or patch the list.
 */
package app.home.tabs

import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.elveria.sheshu.R
import com.elveria.sheshu.app.AppActivity
import com.elveria.sheshu.http.module.MoreVO
import com.elveria.sheshu.http.module.map.MapCardVO
import com.elveria.sheshu.http.module.map.MapDynamicVo
import com.elveria.sheshu.http.module.map.MapMyListVo
import com.elveria.sheshu.http.module.map.enums.Joinstate
import com.elveria.sheshu.http.module.map.enums.ShareImgState
import com.elveria.sheshu.http.module.share.ShareVO
import com.elveria.sheshu.http.request.map.DelMapApi
import com.elveria.sheshu.http.request.map.ExitMapApi
import com.elveria.sheshu.http.request.map.MapCollectionApi
import com.elveria.sheshu.http.request.map.MapMyListApi
import com.elveria.sheshu.http.request.map.MapOffsetApi
import com.elveria.sheshu.http.response.map.ExitMapReponse
import com.elveria.sheshu.http.response.map.MapDelReponse
import com.elveria.sheshu.http.response.map.MapMyListResponse
import com.elveria.sheshu.http.response.map.MapOffsetReponse
import com.elveria.sheshu.http.response.personal.CollectionDelResponse
import com.elveria.sheshu.http.response.personal.CollectionPostResponse
import com.elveria.sheshu.support.viewtracker.enums.ClickButtonType
import com.elveria.sheshu.support.viewtracker.enums.PageShowType
import com.elveria.sheshu.support.viewtracker.report.postByClick
import com.elveria.sheshu.widget.StatusLayout
import app.ui.StatusPage
import app.ui.dialog.ConfirmDialog
import app.ui.dialog.ConfirmDialog.ConfirmDialogListener2
import app.home.article.BaseBindingFragment
import app.databinding.MapHomeAllBinding
import app.map.card.MapCardPagerAdapter
import app.home.city.ArticleRefreshEvent
import app.home.city.PageLoadingEvent
import app.home.city.event.LoginChangeEvent
import app.feed.state.MapCardRefreshEvent
import app.home.feed.MoreActionDialog
import app.widget.event.WidgetEventFactory
import app.share.provider.ShareItemProvider
import app.share.provider.ShareManager
import app.share.provider.ShareType
import app.common.ApiConfig
import app.session.UserSession
import app.helper.event.ScrollPositionEvent
import app.helper.map.MapExitHelper
import app.util.DelayedRunner
import app.util.JsonUtils
import app.util.MapCardNavigator
import app.util.ScreenUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.hjq.base.BaseDialog
import com.hjq.http.config.IRequestApi
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import timber.log.Timber

class MapHomeAllFragment : BaseBindingFragment<MapHomeAllBinding>(), OnRefreshLoadMoreListener, StatusPage {

    /**
     *      地图卡片模块,使用ViewPager2展示地图卡片
     *      all :查看自己所有的地图
     *      my_join :查看自己加入的地图
     *      my_create :查看自己创建的地图
     *      my_collection:查看收藏的地图
     *      browse_history:查看最近浏览的地图
     *
     */
    private var cardAdapter: MapCardPagerAdapter? = null
    /**
     * Request object for the list now showing. It is replaced on every first-page load, then
     * reused for each later page of the same list, with page, offset and oldPosition advanced.
     */
    private var listApi: MapMyListApi? = null
    private var clickPosition: Int = -1
    private var mapList: List<MapMyListVo>? = null
    /**
     * Kept so a reload can unregister the previous callback before registering a new one;
     * otherwise each first-page load would add another callback firing on the same scroll.
     */
    private var pageCallback: ViewPager2.OnPageChangeCallback? = null

    /**
     * 格式化显示3位数
     */
    private fun formatPageNumber(page: Int): String {

        // Pads counters to three digits: 7 gives "007", 42 gives "042" and 123 stays "123".
        // Negative values are returned as they are, so -3 gives "-3".
        return when {
            page < 0 -> {
                page.toString()
            }
            page < 10 -> {
                "00" + page
            }
            100 > page && page > 9 -> {
                "0$page"
            }
            else -> {
                page.toString()
            }
        }
    }

    /**
     * 延迟200ms后,发送ViewPager和箭头在屏幕上的纵向位置
     */
    private fun postScrollPosition() {
        // Runs once after 200 ms. Only the y values (index 1) of the pager and then the arrow are
        // posted in the event.
        DelayedRunner().postDelayed(200L, object : DelayedRunner.AnimationCallback {
            override fun onDelayed(frameNumber: Long) {
                val position = IntArray(2)
                binding.viewPage.getLocationOnScreen(position)
                Timber.d(" binding!!.viewPagex %s  y %s", position[0], position[1])

                val arrowPosition = IntArray(2)
                binding.ivArrow.getLocationOnScreen(arrowPosition)
                EventBus.getDefault().post(ScrollPositionEvent(position[1], arrowPosition[1]))
            }
        })
    }

    /**
     *  核心切换地图数据方法
     *  all :查看自己所有的地图
     *  my_join :查看自己加入的地图
     *  my_create :查看自己创建的地图
     *  my_collection:查看收藏的地图
     *  browse_history:查看最近浏览的地图
     */
    private fun requestFirstPage() {
        // A missing type defaults to 1. Building a new MapMyListApi here is what makes onSucceed
        // drop replies to any older list request still in flight.
        val type = arguments!!.getInt("type", 1)
        listApi = MapMyListApi(type)
        listApi?.let { listApi ->
            listApi.page_size = if (arguments!!.getInt("type") == MapMyListApi.MapMyListType.browse_history.type) 50 else 20
            listApi.page = 1
            listApi.oldPosition = -1  //记录view page 滑动的position 上一次位置
            // Offset starts at "0". onSucceed replaces it with the server's offset after each
            // page, so the next request continues from there.
            listApi.offset = "0"
            // Sent through requestDelete with MapMyListResponse as the reply type. The result
            // arrives in onSucceed, which checks that the request is still listApi.
            requestDelete(listApi, MapMyListResponse::class.java)
        }
    }

    /**
     * 数据列表处理
     */
    private fun showMapList(list: ArrayList<MapMyListVo>?, total: Int) {
        // On page 1 a null list leaves both counters showing "0"; on later pages it just returns
        // without advancing page.
        if (list == null) {
            if (listApi!!.page == 1) {
                binding.tvHomeMyCount2.text = getString(R.string.new_home_my_count2, "0")
                binding.tvHomeMyCount.text = getString(R.string.new_home_my_count, "0")
            }
            return
        }
        hideLoading()
        // Page 1 replaces the adapter outright, so a refresh discards all earlier pages. Later
        // pages are appended with addItems below.
        if (listApi!!.page == 1) {
            cardAdapter = MapCardPagerAdapter(attachActivity as AppActivity<*>, list, ScreenUtils.getScreenWidth(attachActivity))
            cardAdapter!!.setListener(object : MapCardPagerAdapter.OnCardActionListener {

                override fun onCardClick(adapterPosition: Int) {
                    val vo = MapCardVO().apply {
                        map_id = list[adapterPosition].mapId
                        title = list[adapterPosition].title
                        placeCount = list[adapterPosition].place_count.toInt()
                        cardNum = if (list[adapterPosition].article_info != null) {
                            list[adapterPosition].article_info.total
                        } else {
                            0
                        }
                    }
                    // The card opens when the user has joined, is its author, or the map's
                    // permission_key is not "private". Someone else's private map shows a toast
                    // instead.
                    if (list[adapterPosition].join_state == Joinstate.joined.name ||
                        UserSession.userId() == list[adapterPosition].author_user_info.user_id ||
                        list[adapterPosition].permission_key != "private") {
                        attachActivity.let {
                            MapCardNavigator.openMapCard(attachActivity as AppActivity<*>, vo)
                        }
                    } else {
                        showTextToast("此小组已转为私密小组")
                    }
                }

                //关于收藏和取消收藏
                override fun onCollectClick(pos: Int, cancel: Boolean) {
                    // The position is stored on the request so onSucceed can find and update the
                    // same card when the reply returns. cancel true un-collects through
                    // requestPut; false collects through requestPost.
                    val mapId = list[pos].map_id
                    val api = MapCollectionApi(mapId)
                    api.setPos(pos)
                    if (cancel) {
                        requestPut(api, CollectionDelResponse::class.java)
                    } else {
                        requestPost(api, CollectionPostResponse::class.java)
                    }
                }

                //关于分享
                override fun onShareClick(pos: Int) {
                    // Looks the item up through the adapter at click time; a null adapter or item
                    // list skips sharing.
                    cardAdapter?.getItems()?.get(pos)?.let {
                        shareMap(it)
                    }
                }

                //关于更多
                override fun onMoreClick(pos: Int) {
                    cardAdapter?.getItems()?.get(pos)?.let {
                        // Cards with a blank map_id get no menu.
                        if (it.map_id.isNotBlank()) {
                            showMoreDialog(it, pos)
                        }
                    }
                }

                override fun onArticleClick(pos: Int, vo: MapMyListVo) {
                    //点击地图列表文章进入游记详情
                    if (vo.article_info.data != null && (vo.article_info.data as List<MapDynamicVo>).size - 1 >= pos) {
                        val trackInfo = WidgetEventFactory.Builder(context).apply {
                            // The trace source follows the list type; the browse-history type sets
                            // none.
                            when (this@MapHomeAllFragment.getInt("type")) {
                                MapMyListApi.MapMyListType.all.type ->
                                    withTraceSource(PageShowType.home_page_all_page.name)
                                MapMyListApi.MapMyListType.my_create.type ->
                                    withTraceSource(PageShowType.home_page_found_page.name)
                                MapMyListApi.MapMyListType.my_join.type ->
                                    withTraceSource(PageShowType.home_page_join_page.name)
                                MapMyListApi.MapMyListType.my_collection.type ->
                                    withTraceSource(PageShowType.home_page_collect_page.name)
                                MapMyListApi.MapMyListType.browse_history.type -> {
                                }

                            }
                        }
                        trackInfo.withItemCodeNumber(1).putBundleValue("articleid", (vo.article_info.data as List<MapDynamicVo>)[pos].article_id).open()
                    }
                }
            })
            with(binding) {
                viewPage.adapter = cardAdapter
                viewPage.clipChildren = false
                // clipChildren false lets pages draw outside the pager's bounds, and
                // offscreenPageLimit 3 keeps three pages on each side laid out.
                viewPage.offscreenPageLimit = 3
                val t = CardPageTransformer(binding.viewPage)
                viewPage.setPageTransformer(t)

                with(tvHomeMyCount2) {
                    // The total counter uses the server total, not the number of cards loaded; for
                    // example, a total of 45 shows "045".
                    text = getString(R.string.new_home_my_count2, formatPageNumber(total))
                }
                pageCallback?.let { viewPage.unregisterOnPageChangeCallback(it) }
                binding.viewPage?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                        // onPageScrolled fires many times per swipe. The current-page counter is
                        // 1-based, so position 0 shows "001".
                        binding.tvHomeMyCount.text = getString(R.string.new_home_my_count, formatPageNumber(position + 1))

                        // 滑到倒数第3张时加载下一页
                        if ((cardAdapter!!.itemCount() < total) && (position == cardAdapter!!.itemCount() - 3) && position > listApi!!.oldPosition) {
                            listApi!!.oldPosition = position
                            requestDelete(listApi, MapMyListResponse::class.java)
                        }
                    }
                }.also { pageCallback = it })

            }
        } else {
            cardAdapter!!.addItems(list)
        }
        // page advances only after a non-null list is shown, so it names the next page to fetch.
        listApi!!.page += 1

    }

    private fun showMoreDialog(mvo: MapMyListVo, pos: Int) {
        val mlist = ArrayList<MoreVO>()
        //不是第一个时可以移动到最上面,类型5除外
        if (pos != 0 && arguments!!.getInt("type", 1) != 5) {
            mlist.add(MoreVO().setMoreType(MoreVO.MoreType.move))

        }
        //判断我的和其他人的
        if (UserSession.userId() == mvo.author_user_info.user_id) {
            mlist.add(MoreVO().setMoreType(MoreVO.MoreType.editMap))
            mlist.add(MoreVO().setMoreType(MoreVO.MoreType.delMap))
        } else {
            if (mvo.isIsStar) {
                mlist.add(MoreVO().setMoreType(MoreVO.MoreType.cancelCollectMaps))
            } else {
                mlist.add(MoreVO().setMoreType(MoreVO.MoreType.collectMaps))
            }
            if (Joinstate.joined.name == mvo.join_state) {
                mlist.add(MoreVO().setMoreType(MoreVO.MoreType.quitMap))
            } else {
                mlist.add(MoreVO().setMoreType(MoreVO.MoreType.report))
            }
        }

        // The listener captures this card and its list position for whichever action is chosen.
        MoreActionDialog.MoreActionDialogBuilder().setMoreList(mlist).build().setItemListener(MoreMenuListener(mvo, pos)).show((attachActivity as AppActivity<*>).supportFragmentManager)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        requestFirstPage()
    }

    /**
     * Further pages are requested by the pager callback in showMapList, not from this pull-up.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {

    }

    override fun isEventBusEnabled(): Boolean {
        return !super.isEventBusEnabled()
    }

    override fun onSucceed(result: Any?, request: IRequestApi?) {
        super.onSucceed(result, request)
        if (request is MapMyListApi) {
            // The reply to a request that a newer first page replaced (a refresh while the page's
            // view reloads) would be taken as a page of the new list: it is dropped.
            if (request !== listApi) return
            // Refresh is finished before the null check, so the spinner stops on an empty reply
            // too.
            binding.refreshLayout.finishRefresh()
            val data = result as MapMyListResponse
            // A null data on page 1 posts PageLoadingEvent(true) and shows the empty status. A
            // null on a later page is ignored, and page is not advanced.
            if (data.data == null) {
                if (listApi!!.page == 1) {
                    EventBus.getDefault().post(PageLoadingEvent(true))
                    showStatus(R.drawable.icon_null_pointer_home_map, R.string.status_layout_no_data, null)
                }
                return
            } else {
                EventBus.getDefault().post(PageLoadingEvent(false))
            }

            val list = ArrayList<MapMyListVo>()

            data.data?.let { tempList ->
                tempList.forEach {
                    // Blocked content is masked in place before display: the image url is cleared,
                    // and the title and introduction are rebuilt from the author's username. When
                    // author info is null, the text is left unchanged.
                    if (it.is_blocked_img) it.img_info?.url = ""
                    if (it.is_blocked_title) it.author_user_info?.let { author -> it.title = author.username + "的小组" }
                    if (it.is_blocked_introduction) it.author_user_info?.let { author -> it.introduction = "这是" + author.username + "的小组介绍" }
                    list.add(it)
                }
            }
            showMapList(list, data.total)
            // Stored after showMapList so the next page request continues from the server's
            // offset.
            listApi!!.offset = data.offset
        }
        if (request is MapCollectionApi) {

            binding.let {
                // A pos of -1, or one past the adapter's items, toggles nothing.
                if (request.pos > -1) {
                    cardAdapter?.getItems()?.let { list ->
                        if (request.pos > list.size - 1) {
                            return
                        }
                    }
                    cardAdapter?.getItems()?.get(request.pos)?.let { mvo ->
                        mvo.isIsStar = !mvo.isIsStar
                        cardAdapter?.notifyItemChanged(request.pos)
                        if (mvo.isIsStar) {
                            showResToast(R.string.new_home_collection_success)
                        } else {
                            showResToast(R.string.new_home_collection_diss)
                        }
                    }
                }
            }
        }
        // Jumps to the first card and posts LoginChangeEvent. This fragment's own handler also
        // receives it and reloads the first page unless the event is logged-out or carries a vo.
        if (request is MapOffsetApi) {
            showTextToast(getString(R.string.map_to_top_success))
            binding.viewPage.currentItem = 0
            EventBus.getDefault().post(LoginChangeEvent())
        } else if (request is DelMapApi) {
            showTextToast(getString(R.string.map_del_success))
            EventBus.getDefault().post(LoginChangeEvent())
        } else if (request is ExitMapApi) {
            showTextToast(getString(R.string.map_exit_success))
            EventBus.getDefault().post(LoginChangeEvent())
            // Hands the exited map's id, taken from the request, to MapExitHelper.
            MapExitHelper.exit(request.path_map_id)
        }

    }

    //更多里面的操作
    internal inner class MoreMenuListener : MoreActionDialog.MoreItemListener {
        /**
         * Card and list position captured when the menu opened. onItemClick's own position
         * parameter is the menu row, not this.
         */
        var mvo: MapMyListVo

        //列表位置
        var position: Int = 0

        constructor(vo: MapMyListVo, position: Int) {
            this.mvo = vo
            this.position = position
        }

        override fun onItemClick(vo: MoreVO?, view: View?, position: Int) {
            when (vo?.moreId) {
                // Matched on moreId against each MoreType index. Move and edit act at once, while
                // delete and quit ask for confirmation first.
                MoreVO.MoreType.move.index -> {
                    //移动到面板的最上方
                    requestGet(MapOffsetApi(mvo.map_id), MapOffsetReponse::class.java)
                }
                MoreVO.MoreType.editMap.index -> {
                    //编辑小组
                    WidgetEventFactory.Builder(attachActivity).withItemCodeNumber(801).putBundleValue("id", mvo.map_id).open()
                }
                MoreVO.MoreType.delMap.index -> {
                    //展示确认删除的弹出框
                    ConfirmDialog.ConfirmDialogBuilder2(requireContext()).setTitle(R.string.map_dialog_del_title)
                        .setMessage(R.string.map_dialog_del_msg).setCancelText(getString(R.string.map_dialog_think_think))
                        .setConfirmText(getString(R.string.map_dialog_yes))
                        .setListener(DeleteMapConfirmListener()).show()

                }
                // Both menu entries share one path: the card's current star flag, not the entry
                // picked, decides between un-collect (put) and collect (post).
                MoreVO.MoreType.collectMaps.index, MoreVO.MoreType.cancelCollectMaps.index -> {
                    //关于收藏和取消收藏
                    var mapId = mvo.map_id
                    val api = MapCollectionApi(mapId)
                    api.setPos(this.position)
                    if (mvo.isIsStar) {
                        requestPut(api, CollectionDelResponse::class.java)
                    } else {
                        requestPost(api, CollectionPostResponse::class.java)
                    }
                }
                MoreVO.MoreType.quitMap.index -> {
                    //退出小组
                    ConfirmDialog.ConfirmDialogBuilder2(requireContext()).setTitle(R.string.map_dialog_exit_title)
                        .setMessage(R.string.map_dialog_exit_context)
                        .setCancelText(getString(R.string.map_dialog_think_think))
                        .setConfirmText(getString(R.string.map_dialog_yes))
                        .setListener(ExitMapConfirmListener()).show()
                }
            }

        }

        //确认删除

        inner class DeleteMapConfirmListener : ConfirmDialogListener2 {
            /**
             * Delete is sent with requestPut; onSucceed handles its reply under DelMapApi with a
             * toast and a LoginChangeEvent.
             */
            override fun onConfirm(dialog: BaseDialog) {
                //删除小组
                requestPut(DelMapApi(mvo.map_id), MapDelReponse::class.java)

            }

            override fun onCancel(dialog: BaseDialog) {

            }

        }

        //退出
        inner class ExitMapConfirmListener : ConfirmDialogListener2 {
            /**
             * Exit is sent with requestPost. In onSucceed its reply shows a toast, posts
             * LoginChangeEvent and calls MapExitHelper.
             */
            override fun onConfirm(dialog: BaseDialog) {
                //退出小组
                requestPost(ExitMapApi(mvo.map_id), ExitMapReponse::class.java)
            }

            override fun onCancel(dialog: BaseDialog) {

            }

        }
    }


    /**
     * The listener passed in is ignored; the status page's retry always reloads the first page.
     */
    override fun showStatus(resId: Int, stringId: Int, listener: View.OnClickListener?) {
        super<StatusPage>.showStatus(resId, stringId, View.OnClickListener {
            requestFirstPage()
        })
    }

    /** Both AppFragment and StatusPage have a retry: the page's is loading the first page again. */
    override fun onRetry() {
        requestFirstPage()
    }

    private fun shareMap(vo: MapMyListVo) {
        val shareManager = ShareManager.ShareHelperInstance.instance()
        val shareVo = ShareVO().apply {
            // The share title prefixes the map title. The share url is built from the share_qcode2
            // string with mapId and the base share url.
            title = "一起来打卡 " + vo.title
            id = vo.map_id
            desc = vo.introduction
            // With no img_info, imgUrl is left at whatever ShareVO starts with.
            if (vo.img_info != null)
                imgUrl = vo.img_info.url
            map_id = vo.map_id
            shareUrl = getString(R.string.share_qcode2, vo.mapId, ApiConfig.shareBaseUrl())
        }

        // Only onShare acts: it opens item code 19 with the map serialised to JSON. Cancel, error
        // and complete do nothing.
        shareManager.share(attachActivity as AppActivity<*>, shareVo, ShareType.map, ShareItemProvider(context).getShareItems(), object : ShareManager.ShareCallback {
            override fun onShare() {
                WidgetEventFactory.Builder(attachActivity).withItemCodeNumber(19)
                    .putBundleValue("index", ShareImgState.share_map.tip)
                    .putBundleValue("vo", JsonUtils.toJson(vo))
                    .open()
            }

            override fun onCancel() {

            }

            override fun onError() {

            }

            override fun onComplete() {

            }
        })
    }

    /**
     * 关于游记更新的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun artcleRefreshEvent(event: ArticleRefreshEvent) {
        // Only events with isRefresh true reload the list from page 1.
        if (event.isRefresh) {
            requestFirstPage()
        }
    }

    override fun getStatusLayout(): StatusLayout {
        return binding.slRvHint
    }

    override fun initView() {
        with(binding) {
            // Opens item code 27 and reports the click under found_map.
            btnFoundMap.setOnClickListener {
                //去发现地图
                WidgetEventFactory.Builder(attachActivity).withItemCodeNumber(27).open()
                postByClick(ClickButtonType.found_map.name)
            }
            refreshLayout.setOnRefreshLoadMoreListener(this@MapHomeAllFragment)
        }
        // Scheduled from initView, so the delayed read happens after the view is set up.
        postScrollPosition()

    }

    override fun loadData() {
        // First load of the list. Later reloads come from refresh, retry, the status page and
        // events.
        requestFirstPage()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: LoginChangeEvent?) {
        // A logged-out event is ignored, and an event carrying a vo patches that one card in
        // place. A null event, or one without a vo, reloads from page 1.
        if (event != null && !event.isLoggedIn) {
            return
        }
        event?.let {
            event.vo?.let {
                cardAdapter?.updateItem(it)
                return
            }
        }
        requestFirstPage()
    }


    /**
     * 监听地图卡片收藏状态的更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: MapCardRefreshEvent?) {
        Timber.d("RefreshMapCardEvent：%s", event?.vo.toString())
        // Walks every loaded card and copies the star flag from the event's vo onto each card with
        // the same map_id. Actions other than collectMaps change nothing.
        cardAdapter?.getItems()?.forEachIndexed { index, map ->
            Timber.d("RefreshMapCardEvent index：%s", index)
            event?.vo?.let { mvo ->
                if (mvo.map_id == map.map_id) {
                    when (event.action) {
                        MapCardRefreshEvent.MapCardAction.collectMaps -> {
                            map.isIsStar = mvo.isIsStar
                            cardAdapter!!.notifyItemChanged(index)
                        }
                        else ->{

                        }

                    }

                }
            }
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_map_home_all
    }

    companion object Factory {

        /**
         * requestFirstPage, showMapList and showMoreDialog read the type back from arguments. It
         * selects the list, the page size, the trace source and the menu items.
         */
        fun newInstance(type: Int): MapHomeAllFragment {
            val fragment = MapHomeAllFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }
}
