package app.article.comment.menu

import android.view.View
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.ApiConfig
import app.core.common.http.request.ApiRequest
import app.databinding.ArticleCommentBinding
import app.databinding.ArticleCommentHeadBinding
import app.feed.action.ArticleAction
import app.feed.action.ArticleTopicListener
import app.misc.MapDynamicSignEvent
import app.home.article.BaseRecyclerFragment
import app.home.feed.MoreActionDialog
import app.mobile.client.function.articledetail.adapter.CommentAdapter
import app.session.UserSession
import app.share.provider.ShareItemProvider
import app.share.provider.ShareManager
import app.share.provider.ShareType
import app.topic.model.MapPosition
import app.util.JsonUtils
import app.util.MapCardNavigator
import app.widget.event.ArticleAnalytics
import app.widget.event.WidgetEventFactory
import com.elveria.sheshu.R
import com.elveria.sheshu.app.AppActivity
import com.elveria.sheshu.http.model.HttpData
import com.elveria.sheshu.http.module.ArticleNewVO
import com.elveria.sheshu.http.module.MoreVO
import com.elveria.sheshu.http.module.TopicInfoVO
import com.elveria.sheshu.http.module.map.MapCardVO
import com.elveria.sheshu.http.module.map.MapDynamicVo
import com.elveria.sheshu.http.module.map.MapMessageVo
import com.elveria.sheshu.http.module.map.enums.ShareImgState
import com.elveria.sheshu.http.module.share.ShareVO
import com.elveria.sheshu.http.request.articledetail.ArticleCommentLikeApi
import com.elveria.sheshu.http.request.articledetail.ArticleCommentReplyApi
import com.elveria.sheshu.http.request.articledetail.ArticleCommentsApi
import com.elveria.sheshu.http.request.articledetail.ArticleCommentsListApi
import com.elveria.sheshu.http.request.articledetail.UserArticleApi
import com.elveria.sheshu.http.request.homepage.ArticleLikeApi
import com.elveria.sheshu.http.request.homepage.FollowingsApi
import com.elveria.sheshu.http.request.map.MapDynamicOperApi
import com.elveria.sheshu.http.response.articledetail.ArticleCommentReplyReponse
import com.elveria.sheshu.http.response.articledetail.ArticleCommentReponse
import com.elveria.sheshu.http.response.homepage.ArticleLikeResponse
import com.elveria.sheshu.http.response.map.DelMapDynamicReponse
import com.elveria.sheshu.http.response.map.MapMessageResponse
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.JsonObject
import com.hjq.http.listener.OnHttpListener
import com.hjq.http.EasyHttp
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Router screen 1: one article with its comments. The article sits at the head of the list (with
 * its hot comments), all comments page below it, and the bar at the bottom comments, likes and
 * shares the article. Opened with "articleid"; "is_comment" true opens the comment box once the
 * article has loaded. A comment's row likes it, replies to it, opens its writer (20) or its replies
 * (996), and its more menu copies, shares, deletes (own comment, or any comment on one's own
 * article) or reports it (MoreMenuHandler). The title bar's more menu acts on the article
 * (ArticleMoreMenuListener): share, copy, delete or report it, and for an article in a group pin it
 * at its place, move it out of the group, or link it to a group picked in 35 (onMapPicked).
 */
class ArticleCommentFragment : BaseRecyclerFragment(), CommentAdapter.CommentAdapterListener, ArticleTopicListener {

    /** Hands the article's more menu the screen it acts on. */
    class MenuClickListener(val fragment: ArticleCommentFragment)

    /** The page: title bar, comment list and the bottom bar. */
    var binding: ArticleCommentBinding? = null

    /** The list head: the article, its hot comments and the all-comments title. */
    var headBinding: ArticleCommentHeadBinding? = null

    /** The hot comments above all comments. */
    val commentList = CommentAdapter()

    private var articleId: String? = null
    private var article: ArticleNewVO? = null

    /** The article as a dynamic of its group (with its pin state), or null when it is in none. */
    private var mapDynamic: MapDynamicVo? = null
    private val msgMap = HashMap<String, String>()
    private var dialogFragment: CommentDialogFragment? = null

    /** Set while the group picker (35) opened by 关联小组 is up: its pick is for this article; cleared once this page is back. */
    var pickingMap = false

    companion object {
        /** The head of the list, where the article is shown; null before the view exists. */
        @JvmStatic
        fun findDetailLayout(fragment: ArticleCommentFragment): ArticleCommentHeadBinding? = fragment.headBinding

        /** The shown article as a dynamic of its group, or null when it belongs to none. */
        @JvmStatic
        fun findCurrentMapDynamic(fragment: ArticleCommentFragment): MapDynamicVo? = fragment.mapDynamic

        /** Opens the share sheet for the shown article. */
        @JvmStatic
        fun shareArticle(fragment: ArticleCommentFragment) {
            fragment.shareArticle()
        }
    }

    override fun getLayoutId(): Int = R.layout.article_comment_fragment

    override fun isEventBusEnabled(): Boolean = true

    /** The group picked for 关联小组: the article is linked to it and shown again with it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMapPicked(event: MapPosition) {
        val vo = article ?: return
        if (!pickingMap || event.mapId.isNullOrEmpty()) return
        pickingMap = false
        EasyHttp.post(this).api(MapDynamicOperApi(event.mapId, vo.article_id)).request(object : OnHttpListener<DelMapDynamicReponse> {
            override fun onSucceed(result: DelMapDynamicReponse?) {
                loadArticle()
                EventBus.getDefault().post(MapDynamicSignEvent(MapDynamicSignEvent.Type.sign))
            }

            override fun onFail(e: Exception?) {
                this@ArticleCommentFragment.onFail(e, null)
            }
        })
    }

    /** Back from the picker (a pick was heard before this), or from any other page: no pick is pending. */
    override fun onResume() {
        super.onResume()
        pickingMap = false
    }

    override fun getTitleRes(): Int = R.string.detail

    override fun getHeaderRes(): Int = R.layout.article_comment_head

    override fun initView() {
        articleId = getString("articleid")
        super.initView()
        binding = DataBindingUtil.bind(requireView())
        binding?.includeBottomDialog?.apply {
            llComment.visibility = View.VISIBLE
            llArticleActions.visibility = View.VISIBLE
            tvCommentHint.setOnClickListener { showCommentDialog(null) }
            tvSend.setOnClickListener { showCommentDialog(null) }
            ivLike.setOnClickListener { likeArticle() }
            tvLikeCount.setOnClickListener { likeArticle() }
            ivShare.setOnClickListener { shareArticle() }
        }
    }

    override fun onHeaderAttached() {
        headBinding = DataBindingUtil.bind(headerView)
        headBinding?.apply {
            detailView.setListener(this@ArticleCommentFragment)
            llHotComment.visibility = View.GONE
            rvHotComment.layoutManager = LinearLayoutManager(context)
            rvHotComment.isNestedScrollingEnabled = false
            rvHotComment.adapter = commentList
        }
        commentList.setShowMoreMenu(true)
        commentList.setListener(this)
    }

    /** Loads the article first; its comments load once it has arrived. */
    override fun initData() {
        loadArticle()
    }

    override fun shouldShowEmpty(): Boolean = false

    /** No comments: the list is emptied but the article stays in view. */
    override fun onNoData() {
        adapter.setList(null)
        headBinding?.tvAllComment?.text = getString(R.string.feed2_no_comment)
    }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        val commentAdapter = CommentAdapter()
        commentAdapter.setListener(this)
        return commentAdapter
    }

    override fun createRequest(): ApiRequest = ArticleCommentsListApi(false, articleId)

    override fun getDataClass(): Class<out HttpData<*>>? = MapMessageResponse::class.java

    override fun parseList(obj: Any?): List<*>? {
        val response = obj as? MapMessageResponse ?: return null
        headBinding?.tvAllComment?.text = getString(R.string.feed2_all_comments, response.total)
        return response.data
    }

    override fun onRightClick(view: View) {
        showArticleMenu()
    }

    fun requireHostActivity(): AppActivity<*> = requireActivity() as AppActivity<*>

    fun showToast(@StringRes id: Int) {
        showResToast(id)
    }

    fun toast(@StringRes id: Int) {
        showResToast(id)
    }

    /** Reloads the comments (all and hot), e.g. after one was added or removed. */
    fun reloadComments() {
        reloadFromStart()
        loadHotComments()
    }

    fun showArticleSharePannel() {
        shareArticle()
    }

    private fun loadArticle() {
        val id = articleId ?: return
        EasyHttp.put(this).api(UserArticleApi(id)).request(object : OnHttpListener<HttpData<JsonObject>> {
            override fun onSucceed(result: HttpData<JsonObject>?) {
                result?.data?.let { onArticleLoaded(it) }
            }

            // The article is gone or could not be read: say why and leave.
            override fun onFail(e: Exception?) {
                this@ArticleCommentFragment.onFail(e, null)
                finish()
            }
        })
    }

    private fun onArticleLoaded(json: JsonObject) {
        val gson = JsonUtils.getGson()
        val vo = gson.fromJson(json, ArticleNewVO::class.java)
        article = vo
        mapDynamic = if (vo.map_info != null) gson.fromJson(json, MapDynamicVo::class.java) else null
        headBinding?.detailView?.setData(vo)
        showArticleCounts()
        reloadComments()
        if (getBoolean("is_comment")) {
            arguments?.remove("is_comment")
            showCommentDialog(null)
        }
    }

    private fun loadHotComments() {
        val id = articleId ?: return
        EasyHttp.put(this).api(ArticleCommentsListApi(true, id)).request(object : OnHttpListener<MapMessageResponse> {
            override fun onSucceed(result: MapMessageResponse?) {
                val hot = result?.data ?: emptyList()
                commentList.setList(hot)
                headBinding?.llHotComment?.visibility = if (hot.isEmpty()) View.GONE else View.VISIBLE
            }

            override fun onFail(e: Exception?) {
            }
        })
    }

    /** The bottom bar's like state and count. */
    private fun showArticleCounts() {
        val vo = article ?: return
        binding?.includeBottomDialog?.apply {
            ivLike.isSelected = vo.isIs_like
            ivLike.setImageResource(if (vo.isIs_like) R.drawable.feed2_like_on else R.drawable.feed2_like_off)
            tvLikeCount.text = if (vo.like_count > 0) vo.like_count.toString() else ""
        }
    }

    /** Likes the article, or takes the like back; the count moves once the server agreed. */
    private fun likeArticle() {
        val vo = article ?: return
        val api = ArticleLikeApi().setArticleId(vo.article_id)
        val listener = object : OnHttpListener<ArticleLikeResponse> {
            override fun onSucceed(result: ArticleLikeResponse?) {
                vo.like_count = if (vo.isIs_like) maxOf(vo.like_count - 1, 0) else vo.like_count + 1
                vo.isIs_like = !vo.isIs_like
                showArticleCounts()
                ArticleAnalytics.trackLike(vo)
            }

            override fun onFail(e: Exception?) {
                this@ArticleCommentFragment.onFail(e, null)
            }
        }
        if (vo.isIs_like) {
            EasyHttp.delete(this).api(api).request(listener)
        } else {
            EasyHttp.post(this).api(api).request(listener)
        }
    }

    /** The share sheet for the article; its picture entry opens the share picture (19). */
    fun shareArticle() {
        val vo = article ?: return
        ShareManager.instance().share(requireHostActivity(), ShareVO().apply {
            title = getString(R.string.feed2_share_title, vo.author_user_info?.username)
            desc = vo.content
            id = vo.article_id
            imgUrl = vo.img_info?.firstOrNull()?.url
            articleNewVO = vo
            article_id = vo.article_id
            shareUrl = getString(R.string.feed2_share_url, ApiConfig.getShareHost(), vo.article_id)
        }, ShareType.article, ShareItemProvider(context).getShareItems(), object : ShareManager.ShareCallback {
            override fun onShare() {
                WidgetEventFactory.Builder(requireHostActivity())
                    .withItemCodeNumber(19)
                    .putBundleValue("index", ShareImgState.share_dynamic.tip)
                    .putBundleValue("vo", JsonUtils.toJson(vo))
                    .open()
            }
        })
    }

    /** The article's more menu: what it offers depends on who the user is to the article and its group. */
    private fun showArticleMenu() {
        val vo = article ?: return
        val me = UserSession.getUserId()
        val own = vo.author_user_info?.user_id == me
        val items = ArrayList<MoreVO>()
        items.add(MoreVO().setMoreType(MoreVO.MoreType.share))
        items.add(MoreVO().setMoreType(MoreVO.MoreType.copy))
        val map = vo.map_info
        if (map != null) {
            val mapOwner = map.author_user_info?.user_id == me
            if (mapOwner) {
                val top = mapDynamic?.isTop == true
                items.add(MoreVO().setMoreType(if (top) MoreVO.MoreType.cancelTop else MoreVO.MoreType.topPlace))
            }
            if (own || mapOwner) {
                items.add(MoreVO().setMoreType(MoreVO.MoreType.moveOutMaps))
            }
        } else if (own) {
            items.add(MoreVO().setMoreType(MoreVO.MoreType.relationMaps))
        }
        items.add(MoreVO().setMoreType(if (own) MoreVO.MoreType.del else MoreVO.MoreType.report))
        MoreActionDialog.MoreActionDialogBuilder()
            .setList(items)
            .build()
            .setItemListener(ArticleMoreMenuListener(MenuClickListener(this)))
            .show(requireHostActivity().supportFragmentManager)
    }

    /** A comment's more menu; [target] is the list it is shown in. */
    private fun showCommentMenu(vo: MapMessageVo, target: Any) {
        val me = UserSession.getUserId()
        val ownComment = vo.user_info?.user_id == me
        val ownArticle = article?.author_user_info?.user_id == me
        val items = ArrayList<MoreVO>()
        items.add(MoreVO().setMoreType(MoreVO.MoreType.copy))
        items.add(MoreVO().setMoreType(MoreVO.MoreType.share))
        if (ownComment || ownArticle) {
            items.add(MoreVO().setMoreType(MoreVO.MoreType.del))
        }
        if (!ownComment) {
            items.add(MoreVO().setMoreType(MoreVO.MoreType.report))
        }
        MoreActionDialog.MoreActionDialogBuilder()
            .setList(items)
            .build()
            .setItemListener(MoreMenuHandler(this, vo, target))
            .show(requireHostActivity().supportFragmentManager)
    }

    override fun onChildClick(vo: MapMessageVo, position: Int, actionid: Int, obj1: Any) {
        when (actionid) {
            CommentAdapter.reply() -> showCommentDialog(vo)
            CommentAdapter.user() -> vo.user_info?.let {
                WidgetEventFactory.Builder(context)
                    .withItemCodeNumber(20)
                    .putBundleValue("id", it.user_id)
                    .putBundleValue("state", it.state)
                    .open()
            }
            CommentAdapter.more() -> showCommentMenu(vo, obj1)
            CommentAdapter.like() -> likeComment(vo, position, obj1)
            CommentAdapter.replies() -> WidgetEventFactory.Builder(context)
                .withItemCodeNumber(996)
                .putBundleValue("vo", JsonUtils.toJson(vo))
                .putBundleValue("article_new_vo", JsonUtils.toJson(article))
                .putBundleValue("articleid", vo.article_id)
                .putBundleValue("commentid", vo.comment_id)
                .open()
        }
    }

    /** Likes a comment (CommentLikeCallback) or takes the like back (CommentLikeSecondCallback). */
    private fun likeComment(vo: MapMessageVo, position: Int, list: Any) {
        val api = ArticleCommentLikeApi(vo.article_id, vo.comment_id)
        if (vo.is_like) {
            EasyHttp.delete(this).api(api).request(CommentLikeSecondCallback(vo, this, position, list))
        } else {
            EasyHttp.post(this).api(api).request(CommentLikeCallback(vo, this, position, list))
        }
    }

    /**
     * The server took the like (or took it back): the comment's count and flag flip (liked with 5
     * becomes unliked with 4, never below 0), its row in [extra] is redrawn, and the same comment
     * in the other list follows.
     */
    fun updateCommentLike(item: MapMessageVo, position: Int, extra: Any?) {
        item.like_count = if (item.is_like) maxOf(item.like_count - 1, 0) else item.like_count + 1
        item.is_like = !item.is_like
        if (extra is CommentAdapter && position in extra.data.indices) {
            extra.setData(position, item)
        }
        val other = if (extra === commentList) adapter as? CommentAdapter else commentList
        other?.data?.forEachIndexed { index, vo ->
            if (vo !== item && vo.comment_id == item.comment_id) {
                vo.like_count = item.like_count
                vo.is_like = item.is_like
                other.notifyItemChanged(index + other.headerLayoutCount)
            }
        }
    }

    /** The comment box: a comment on the article when [target] is null, else a reply to [target]. */
    private fun showCommentDialog(target: MapMessageVo?) {
        dialogFragment?.dismiss()
        val fragment = CommentDialogFragment().apply {
            dialogFragment = this
            target?.user_info?.username?.let { setParentName(it) }
            setMsgMap(msgMap)
            setMsgId(target?.comment_id ?: articleId)
            setSendListener(object : CommentDialogFragment.CommentSendListener {
                override fun onSend(msg: String?) {
                    if (msg == null) return
                    if (target == null) postComment(msg) else replyComment(target, msg)
                }
            })
        }
        fragment.show(requireHostActivity().supportFragmentManager, "commentdialog")
    }

    private fun postComment(msg: String) {
        val id = articleId ?: return
        EasyHttp.post(this).api(ArticleCommentsApi(id, msg)).request(object : OnHttpListener<ArticleCommentReponse> {
            override fun onSucceed(result: ArticleCommentReponse?) {
                msgMap.remove(id)
                showResToast(R.string.comment_success)
                article?.let {
                    it.comment_count = it.comment_count + 1
                    ArticleAnalytics.update(it)
                }
                reloadComments()
            }

            override fun onFail(e: Exception?) {
                this@ArticleCommentFragment.onFail(e, null)
            }
        })
    }

    private fun replyComment(target: MapMessageVo, msg: String) {
        EasyHttp.post(this).api(ArticleCommentReplyApi(target.article_id, target.comment_id, msg))
            .request(object : OnHttpListener<ArticleCommentReplyReponse> {
                override fun onSucceed(result: ArticleCommentReplyReponse?) {
                    target.comment_id?.let { msgMap.remove(it) }
                    showResToast(R.string.comment_success)
                    reloadComments()
                }

                override fun onFail(e: Exception?) {
                    this@ArticleCommentFragment.onFail(e, null)
                }
            })
    }

    override fun onArticleNewAction(action: ArticleAction?, articleNewVO: ArticleNewVO?, viewHolderPosition: Int) {
        val vo = articleNewVO ?: return
        when (action) {
            ArticleAction.follow -> vo.author_user_info?.let {
                EasyHttp.post(this).api(FollowingsApi(it.user_id)).request(FollowCallback(it, this, vo))
            }
            ArticleAction.toOtherPerson -> vo.author_user_info?.let {
                WidgetEventFactory.Builder(context)
                    .withItemCodeNumber(20)
                    .putBundleValue("id", it.user_id)
                    .putBundleValue("state", it.state)
                    .open()
            }
            ArticleAction.toLocation -> vo.place_info?.let { place ->
                if (place.map_id.isNullOrBlank() && place.place_id.isNullOrBlank()) {
                    WidgetEventFactory.Builder(context).withItemCodeNumber(16)
                        .putBundleValue("position_name", place.place_name)
                        .putBundleValue("position_lat", place.latitude)
                        .putBundleValue("position_lon", place.longitude)
                        .open()
                } else {
                    val card = MapCardVO()
                    card.place_id = place.place_id
                    WidgetEventFactory.Builder(context).withItemCodeNumber(994)
                        .putBundleValue("mapcard_vo", JsonUtils.toJson(card))
                        .putBundleValue("other", true)
                        .open()
                }
            }
            ArticleAction.map -> vo.map_info?.let {
                val card = MapCardVO()
                card.map_id = it.map_id
                card.title = it.title
                it.article_info?.let { articles -> card.cardNum = articles.total }
                card.placeCount = it.place_count?.toIntOrNull() ?: 0
                MapCardNavigator.open(requireHostActivity(), card)
            }
            ArticleAction.share -> shareArticle()
            else -> {
            }
        }
    }

    /** A topic of the article opens its page (4). */
    override fun onTopicInfoAction(action: ArticleAction?, topicInfoVO: TopicInfoVO?, viewHolderPosition: Int) {
        topicInfoVO?.let {
            WidgetEventFactory.Builder(context).withItemCodeNumber(4)
                .putBundleValue("name", it.name)
                .putBundleValue("topic_id", it.topic_id)
                .open()
        }
    }
}
