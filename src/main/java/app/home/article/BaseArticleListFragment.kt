/*
 * Base fragment for article feed lists that turns each tap on an article card or topic into page
 * navigation, a network request or a change to the list. onArticleNewAction is the single entry
 * point: it first stops every action except like on articles that failed review, then dispatches
 * on ArticleAction. The branches lead to page routes, to the share flow in shareArticle, to the
 * like request, or to a more-actions dialog whose items start report, delete, hide, copy, follow
 * and block flows. Results come back through EasyHttp listeners. On the like path, LikeCallback
 * and UnlikeCallback call toggleLike, which changes the article and rewrites its adapter row.
 * Subclasses can override getListTag to tag detail navigation with a trace source.
 */
package app.home.article

import android.graphics.Color
import android.view.View
import app.common.ApiConfig
import app.session.UserSession
import app.feed.action.ArticleAction
import app.feed.action.ArticleTopicListener
import app.home.feed.MoreActionDialog
import app.home.feed.ReportDialogFragment
import app.home.city.ArticleRefreshEvent
import app.home.city.BlockUserEvent
import app.widget.event.ArticleAnalytics
import app.widget.event.WidgetEventFactory as PageRouter
import app.helper.UserVOHelper
import app.share.provider.ShareItemProvider
import app.share.provider.ShareManager
import app.share.provider.ShareType
import app.ui.dialog.ConfirmDialog
import app.user.event.FollowChangedEvent
import app.util.JsonUtils
import app.util.MapCardNavigator
import com.elveria.sheshu.R
import com.elveria.sheshu.app.AppActivity
import com.elveria.sheshu.http.module.ArticleNewVO
import com.elveria.sheshu.http.module.MoreVO
import com.elveria.sheshu.http.module.TopicInfoVO
import com.elveria.sheshu.http.module.homepage.ReportVO
import com.elveria.sheshu.http.module.map.MapCardVO
import com.elveria.sheshu.http.module.map.enums.ShareImgState
import com.elveria.sheshu.http.module.share.ShareVO
import com.elveria.sheshu.http.request.articledetail.UserArticleApi
import com.elveria.sheshu.http.request.homepage.ArticleLikeApi
import com.elveria.sheshu.http.request.homepage.BlockApi
import com.elveria.sheshu.http.request.homepage.FollowingsApi
import com.elveria.sheshu.http.request.homepage.NewReportApi
import com.elveria.sheshu.http.request.homepage.ReportApi
import com.elveria.sheshu.http.request.homepage.menus.ReportState
import com.elveria.sheshu.http.response.homepage.ArticleLikeResponse
import com.elveria.sheshu.http.response.homepage.BlockResponse
import com.elveria.sheshu.http.response.homepage.FollowingsResponse
import com.elveria.sheshu.http.response.homepage.ReportResponse
import com.blankj.utilcode.util.ClipboardUtils
import com.hjq.base.BaseDialog
import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnHttpListener
import com.hjq.toast.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements ArticleTopicListener so that list items can report article and topic clicks here;
 * adapter and recyclerView used below are not declared in this class and come from
 * BaseRecyclerFragment.
 */
abstract class BaseArticleListFragment : BaseRecyclerFragment(), ArticleTopicListener {
    /**
     * Handles one card action for the article at position; position is only passed on to the
     * detail route and to the like callbacks, which need it to rewrite the adapter row. A null vo
     * skips the review check and then every branch does nothing for it, and a null action falls
     * through to the empty else branch.
     */
    override fun onArticleNewAction(action: ArticleAction?, vo: ArticleNewVO?, position: Int) {
        // 未通过审核的动态除点赞外不可操作
        if (vo != null && action != ArticleAction.like && vo.state == ArticleNewVO.state.no_pass.name) {
            // Because of this early return, no branch below except like ever receives an article
            // whose state equals the no_pass name.
            ToastUtils.show(getString(R.string.dynamic_no_pass))
            return
        }
        when (action) {
            // Nothing opens when map_info is null; otherwise the card carries map id, title, place
            // count and, only when article_info exists, its total as cardNum.
            ArticleAction.map -> {
                val card = MapCardVO()
                vo?.map_info?.let {
                    card.map_id = it.map_id
                    card.title = it.title
                    it.article_info?.let { articleInfo ->
                        card.cardNum = articleInfo.total
                    }
                    // place_count is converted with toInt, so placeCount holds whatever integer
                    // that conversion yields from the server value.
                    card.placeCount = it.place_count.toInt()
                    MapCardNavigator.open(getAttachActivity(), card)
                }
            }
            // Opens the route with item code 20 with the author's user id and state; nothing
            // happens when the article has no author_user_info.
            ArticleAction.toOtherPerson -> {
                vo?.let {
                    val info = it.author_user_info
                    info?.let {
                        PageRouter.Builder(context).withItemCodeNumber(20)
                            .putBundleValue("id",info.user_id)
                            .putBundleValue("state",info.state)
                            .open()
                    }
                }
            }
            ArticleAction.toLocation -> {
                val card = MapCardVO()
                vo?.let {
                    val info = it.place_info
                    info?.let {
                        // A place with neither map_id nor place_id is shown by name and
                        // coordinates on route 16; if either id is present, route 994 is opened
                        // with a map card instead, so a place with only a map_id still takes the
                        // map card path.
                        if (info.map_id.isNullOrBlank() && info.place_id.isNullOrBlank()) {
                            PageRouter.Builder(context).withItemCodeNumber(16)
                                    .putBundleValue("position_name", info.place_name)
                                    .putBundleValue("position_lat", info.latitude)
                                    .putBundleValue("position_lon", info.longitude)
                                    .open()
                        }else{
                            // Only place_id is copied into the card, and the card goes into the
                            // bundle as its JSON text together with other set to true.
                            card.place_id = info.place_id
                            PageRouter.Builder(context).withItemCodeNumber(994)
                                .putBundleValue("mapcard_vo", JsonUtils.toJson(card))
                                .putBundleValue("other",true)
                                .open()
                        }
                    }
                }
            }
            ArticleAction.toArticleDetail -> {
                if (vo != null) {
                    // The default getListTag returns a non-null value, so this trace-source branch
                    // is taken unless a subclass returns null, which falls through to the untagged
                    // route below.
                    getListTag()?.let {
                        PageRouter.Builder(context).withItemCodeNumber(1).withTraceSource(it).putBundleValue("articleid", vo.article_id)
                                .putBundleValue("position", position)
                                .putBundleValue("state",vo.state).open()
                    } ?: run {
                        PageRouter.Builder(context).withItemCodeNumber(1).putBundleValue("articleid", vo.article_id)
                                .putBundleValue("position", position)
                                .putBundleValue("state",vo.state).open()
                    }
                }
            }
            ArticleAction.comment -> {
                if (vo != null) {
                    // Same detail route as toArticleDetail, with is_comment set to true as the
                    // only difference in the bundle.
                    getListTag()?.let {
                        PageRouter.Builder(context).withItemCodeNumber(1).withTraceSource(it).putBundleValue("articleid", vo.article_id)
                                .putBundleValue("position", position)
                                .putBundleValue("is_comment", true)
                                .putBundleValue("state",vo.state).open()
                    } ?: run {
                        PageRouter.Builder(context).withItemCodeNumber(1).putBundleValue("articleid", vo.article_id)
                                .putBundleValue("position", position)
                                .putBundleValue("is_comment", true)
                                .putBundleValue("state",vo.state).open()
                    }
                }
            }
            ArticleAction.share -> {
                shareArticle(vo, position)
            }
            ArticleAction.more -> {
                if (vo != null) {
                    // The item list is built fresh on each tap, so the dialog always reflects the
                    // article's current state and follow flag.
                    val moreItems = ArrayList<MoreVO>()
                    if (vo.state != ArticleNewVO.state.no_pass.name){
                        moreItems.add(MoreVO().setMoreType(MoreVO.MoreType.share))
                        moreItems.add(MoreVO().setMoreType(MoreVO.MoreType.copy))
                    }

                    // The current user's own article offers delete; any other author's article
                    // offers follow or unfollow, not interested, report and block instead.
                    if (vo.author_user_info.user_id.equals(UserVOHelper.getInstance().currUserVO.user_id)) {
                        moreItems.add(MoreVO().setMoreType(MoreVO.MoreType.del))
                    } else {
                        vo.author_user_info?.let {
                            // is_followed picks which of follow or unfollow is shown; it is
                            // flipped locally after a successful follow request, so the next
                            // dialog shows the opposite item.
                            if (it.is_followed) {
                                moreItems.add(MoreVO().setMoreType(MoreVO.MoreType.unfollow))
                            } else {
                                moreItems.add(MoreVO().setMoreType(MoreVO.MoreType.follow))
                            }
                        }
                        moreItems.add(MoreVO().setMoreType(MoreVO.MoreType.unlike))
                        moreItems.add(MoreVO().setMoreType(MoreVO.MoreType.report))
                        moreItems.add(MoreVO().setMoreType(MoreVO.MoreType.block))
                    }

                    // The listener is attached to the built dialog and the dialog is shown on the
                    // attached AppActivity's fragment manager; the cast requires that activity to
                    // be an AppActivity.
                    MoreActionDialog.MoreActionDialogBuilder()
                            .setMoreItems(moreItems)
                            .build()
                            .setItemListener(object : MoreActionDialog.MoreItemListener {
                                override fun onItemClick(moreVO: MoreVO?, itemView: View?, itemPosition: Int) {
                                    // Clicks are matched by comparing moreId with the index of
                                    // each MoreType, so each type must have a distinct index.
                                    when (moreVO?.moreId) {
                                        MoreVO.MoreType.report.index -> {
                                            // Report is two requests: this GET fetches the report
                                            // reasons for the article module, and only on success
                                            // is the report dialog opened; a failure shows the
                                            // error dialog and no dialog opens.
                                            EasyHttp.get(activity).api(NewReportApi().setReportModule(ReportState.article.tip)).request(object : OnHttpListener<ReportResponse> {
                                                override fun onSucceed(result: ReportResponse) {
                                                    val report = ReportState.article
                                                    // The reasons response is stored as JSON under the
                                                    // article report tip before the dialog is created
                                                    // with the same tip.
                                                    UserSession.saveReport(report.tip, JsonUtils.toJson(result))
                                                    ReportDialogFragment.newInstance()
                                                            .setListener(object : ReportDialogFragment.ReportListener2 {
                                                                override fun onReportSubmit(reportVO: ReportVO?) {
                                                                    reportVO?.run {
                                                                        // Submits the chosen reason's id with the article
                                                                        // id; a null reportVO sends nothing.
                                                                        EasyHttp.post(activity).api(ReportApi(reportVO.id, ReportApi.ReportModule.article.name)
                                                                                .setData(vo.article_id))
                                                                                .request(object : OnHttpListener<ReportResponse> {
                                                                                    override fun onSucceed(response: ReportResponse?) {
                                                                                        showResToast(R.string.report_success)
                                                                                    }

                                                                                    override fun onFail(e: Exception?) {
                                                                                        showErrorDialog(e)
                                                                                    }
                                                                                })
                                                                    }
                                                                }

                                                            })
                                                            .setTip(report.tip)
                                                            .let { reportDialog ->
                                                                activity!!.supportFragmentManager.beginTransaction().run {
                                                                    // The dialog fragment is added over the activity's
                                                                    // content view and placed on the back stack, so Back
                                                                    // pops it instead of leaving the screen.
                                                                    add(android.R.id.content, reportDialog)
                                                                    addToBackStack(null)
                                                                    commit()
                                                                }
                                                            }
                                                }

                                                override fun onFail(e: Exception) {
                                                    showErrorDialog(e)
                                                }
                                            })
                                        }
                                        MoreVO.MoreType.del.index -> {
                                            // Deletion needs explicit confirmation; cancel does
                                            // nothing.
                                            ConfirmDialog.ConfirmDialogBuilder2(getAttachActivity())
                                                    .setTitle(R.string.soft_tip)
                                                    .setMessage(R.string.map_dialog_del_article)
                                                    .setCancelText(getString(R.string.map_dialog_think_think))
                                                    .setConfirmText(getString(R.string.map_dialog_yes))
                                                    .setListener(object : ConfirmDialog.ConfirmDialogListener2 {
                                                        override fun onConfirm(dialog: BaseDialog) {
                                                            // On success only a toast and the delete tracking
                                                            // run; the article row is not removed from the
                                                            // adapter in this method.
                                                            EasyHttp.delete(activity).api(UserArticleApi(vo.article_id)).request(object : OnHttpListener<ArticleLikeResponse> {
                                                                override fun onSucceed(response: ArticleLikeResponse?) {
                                                                    showResToast(R.string.del_success)
                                                                    ArticleAnalytics.trackDelete(vo)
                                                                }

                                                                override fun onFail(e: Exception?) {
                                                                    showErrorDialog(e)
                                                                }
                                                            })
                                                        }

                                                        override fun onCancel(dialog: BaseDialog) {}
                                                    }).show()
                                        }
                                        MoreVO.MoreType.unlike.index -> {
                                            // Sends a block request of type article for this
                                            // article id; nothing is sent when article_id is null.
                                            vo.article_id?.let { article_id ->
                                                BlockApi(article_id, BlockApi.BlockType.article.name)
                                                        .let {
                                                            EasyHttp.post(activity).api(it).request(object : OnHttpListener<BlockResponse> {
                                                                override fun onSucceed(response: BlockResponse?) {
                                                                    // Only this one article is removed from the list,
                                                                    // and only after the server accepts; failures are
                                                                    // ignored.
                                                                    adapter.remove(vo)
                                                                }

                                                                override fun onFail(e: Exception?) {}
                                                            })
                                                        }
                                            }
                                        }
                                        MoreVO.MoreType.copy.index -> {
                                            ClipboardUtils.copyText("${vo.content} ${getString(R.string.copyright, vo.author_user_info?.username, getString(com.umeng.R.string.app_name))}")
                                            showResToast(R.string.copy_success)
                                        }
                                        MoreVO.MoreType.share.index -> {
                                          shareArticle(vo, position)
                                        }
                                        // Follow and unfollow post the same FollowingsApi request;
                                        // which one takes effect is decided by the server, and the
                                        // local flag is flipped only on success.
                                        MoreVO.MoreType.follow.index, MoreVO.MoreType.unfollow.index -> {
                                            vo.author_user_info?.let { authorInfo ->
                                                FollowingsApi(authorInfo.user_id)
                                                        .let {
                                                            EasyHttp.post(activity).api(it).request(object : OnHttpListener<FollowingsResponse> {
                                                                override fun onSucceed(response: FollowingsResponse?) {
                                                                    // The toast is chosen from the flag after flipping,
                                                                    // so a user who was followed before sees the cancel
                                                                    // message.
                                                                    authorInfo.is_followed = !authorInfo.is_followed
                                                                    if (authorInfo.is_followed) showResToast(R.string.follow_success)
                                                                    else showResToast(R.string.cancel_success)
                                                                    ArticleAnalytics.trackFollow(authorInfo.user_id, authorInfo.is_followed)
                                                                    // FollowChangedEvent carries no data, so subscribers
                                                                    // have to read the new state themselves.
                                                                    EventBus.getDefault().post(FollowChangedEvent())
                                                                }

                                                                override fun onFail(e: Exception?) {}
                                                            })
                                                        }
                                            }
                                        }
                                        // Blocks the author as a user rather than this single
                                        // article.
                                        MoreVO.MoreType.block.index -> {
                                            vo.author_user_info?.let { authorInfo ->
                                                BlockApi(authorInfo.user_id, BlockApi.BlockType.user.name)
                                                        .let {
                                                            EasyHttp.post(activity).api(it).request(object : OnHttpListener<BlockResponse> {
                                                                override fun onSucceed(response: BlockResponse?) {
                                                                   showResToast(com.elveria.sheshu.R.string.block_success)
                                                                    // 移除该用户发布的全部动态
                                                                    val items=ArrayList<ArticleNewVO>()
                                                                    // Matching rows are first collected into a separate
                                                                    // list, so no row is removed from adapter.data while
                                                                    // that list is being iterated.
                                                                    adapter.data?.forEach {
                                                                        if(it is ArticleNewVO && it.author_user_info.user_id.equals(authorInfo.user_id)){
                                                                            items.add(it)
                                                                        }
                                                                    }
                                                                    // Removes every loaded article by the blocked
                                                                    // author, not just the one that was tapped.
                                                                    items.forEach {
                                                                        adapter.remove(it)
                                                                    }
                                                                    // Posts BlockUserEvent with the blocked user id to
                                                                    // all EventBus subscribers.
                                                                    EventBus.getDefault().post(authorInfo.user_id?.let { BlockUserEvent(it) })
                                                                }

                                                                override fun onFail(e: Exception?) {}
                                                            })
                                                        }
                                            }
                                        }
                                    }
                                }

                            })
                            .show((getAttachActivity() as AppActivity).supportFragmentManager)
                }
            }
            // The like count and flag change only after the request succeeds, through toggleLike
            // in the callback, so a failed request leaves the row as it was.
            ArticleAction.like -> {
                if (vo != null) {
                    // 已点赞时取消点赞，否则点赞
                    ArticleLikeApi().setArticleId(vo.article_id)
                            .let {
                                // A liked article sends DELETE and an unliked one sends POST to
                                // the same ArticleLikeApi; both callbacks run the same toggleLike.
                                when (vo.isIs_like) {
                                    true -> EasyHttp.delete(activity).api(it).request(LikeCallback(vo,this,vo,position))
                                    false -> EasyHttp.post(activity).api(it).request(UnlikeCallback(vo,this,vo,position))
                                }
                            }
                }
            }
            else -> {}
        }
    }

    /**
     * Delivered on the main thread, so the adapter handed to trackRefresh is read on the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun artcleRefreshEvent(event: ArticleRefreshEvent) {
        ArticleAnalytics.trackRefresh(adapter, event)
    }

    /**
     * Opens the topic route with item code 4 with the topic's name and id; the action and position
     * arguments are not used.
     */
    override fun onTopicInfoAction(action: ArticleAction?, vo: TopicInfoVO?, position: Int) {
        vo?.let {
            PageRouter.Builder(context).withItemCodeNumber(4).putBundleValue("name",it.name)
                .putBundleValue("topic_id",it.topic_id)
                .open()
        }
    }

    /**
     * Does nothing for a null article.
     */
    private fun shareArticle(content: ArticleNewVO?, position: Int) {
        if (content == null) return
        // Sharing needs at least one image: an article whose img_info is null or empty opens no
        // share sheet, and the first image's url becomes the share thumbnail.
        content.img_info?.firstOrNull()?.let {
            val shareManager = ShareManager.instance()
            shareManager.share(getAttachActivity() as AppActivity, ShareVO().apply {
                title = "${content.author_user_info.username}发了一条动态"
                desc = content.content
                id = content.article_id
                imgUrl = it.url
                articleNewVO = content
                this.article_id = content.article_id
                // The share link is built from the share_qcode5 format string filled in with the
                // article id and ApiConfig's share host.
                shareUrl = getString(R.string.share_qcode5, content.article_id, ApiConfig.getShareHost())
            }
                    , ShareType.article, ShareItemProvider(context).getShareItems(), object : ShareManager.ShareCallback {
                override fun onComplete() {}
                override fun onError() {}
                override fun onCancel() {}
                // onShare opens route 19 with the dynamic share index and the whole article as
                // JSON; complete, error and cancel are ignored.
                override fun onShare() {
                    PageRouter.Builder(getAttachActivity())
                            .withItemCodeNumber(19).putBundleValue("index", ShareImgState.share_dynamic.tip)
                            .putBundleValue("vo", JsonUtils.toJson(content))
                            .open()
                }
            })
        }
    }

    override fun setListBackground() {
        // Fills the list background with a light grey, all three channels at 245.
        recyclerView.setBackgroundColor(Color.rgb(245,245,245)) }

    /**
     * Applies a confirmed like or unlike locally: a liked article with like_count 5 becomes 4 and
     * unliked, an unliked one with 5 becomes 6, and a liked one with 0 stays at 0 because of the
     * floor.
     */
    fun toggleLike(it: ArticleNewVO, position:Int){
        // The count is computed from the flag before it is flipped; flipping first would move the
        // count in the wrong direction.
        val likeCount: Int = if(it.isIs_like){
            maxOf(it.like_count -1, 0)
        }else{
            it.like_count +1
        }
        it.like_count = likeCount
        it.isIs_like = !it.isIs_like
        // Rewrites the row at position with the changed article, so position must still point at
        // this article when the response arrives.
        adapter.setData(position,it)
        ArticleAnalytics.trackLike(it)
    }

    /**
     * Subclasses override this to supply the trace source used for detail and comment navigation;
     * returning null sends those routes without a trace source.
     */
    open fun getListTag() :String?{
        return ""
    }

    /**
     * Success callback for the DELETE like request: keeps the article and position until the
     * response arrives, then calls toggleLike; failures change nothing.
     */
    class LikeCallback(val article: ArticleNewVO,val fragment: BaseArticleListFragment,val item:ArticleNewVO,val position: Int): OnHttpListener<ArticleLikeResponse> {
        override fun onSucceed(response: ArticleLikeResponse?) {
            fragment.toggleLike(article,position)
        }

        override fun onFail(e: Exception?) {}
    }
    /**
     * Success callback for the POST like request: it also calls toggleLike, because the flag flip
     * alone decides the direction of the count change.
     */
    class UnlikeCallback(val article: ArticleNewVO,val fragment: BaseArticleListFragment,val item:ArticleNewVO,val position: Int): OnHttpListener<ArticleLikeResponse> {
        override fun onSucceed(response: ArticleLikeResponse?) {
            fragment.toggleLike(article,position)
        }

        override fun onFail(e: Exception?) {}
    }

}
