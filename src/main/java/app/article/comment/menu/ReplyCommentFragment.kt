/*
 * Shows one comment at the top of the screen and a paged list of its replies, and lets the user
 * like, reply to, copy, delete or report the top comment or any reply. initView reads the top
 * comment and the article from string arguments, fills the header and wires its clicks. The base
 * recycler fragment builds the reply list from createAdapter, createRequest, getDataClass and
 * parseList. A reply goes from CommentDialogFragment through replyComment and requestPost; its
 * response reaches onSucceed, which shows a toast and reloads the list. Likes call EasyHttp
 * directly (DELETE if already liked, POST otherwise), and the local count and flag change only
 * after the request succeeds.
 */
package app.article.comment.menu

import android.text.SpannableString
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentTransaction
import app.home.article.BaseRecyclerFragment
import app.session.UserSession
import app.databinding.ReplyCommentBinding
import app.mobile.client.function.articledetail.adapter.CommentAdapter
import app.home.feed.MoreActionDialog
import app.home.feed.ReportDialogFragment
import app.widget.event.WidgetEventFactory
import app.core.common.http.request.ApiRequest
import app.ui.dialog.ConfirmDialog
import app.util.JsonUtils
import com.elveria.sheshu.R
import com.elveria.sheshu.app.AppActivity
import com.elveria.sheshu.http.model.HttpData
import com.elveria.sheshu.http.module.ArticleNewVO
import com.elveria.sheshu.http.module.MoreVO
import com.elveria.sheshu.http.module.homepage.ReportVO
import com.elveria.sheshu.http.module.map.MapMessageVo
import com.elveria.sheshu.http.request.articledetail.ArticleCommentLikeApi
import com.elveria.sheshu.http.request.articledetail.ArticleCommentReplyApi
import com.elveria.sheshu.http.request.articledetail.CommentReplyApi
import com.elveria.sheshu.http.request.articledetail.DelCommentReplyApi
import com.elveria.sheshu.http.request.homepage.NewReportApi
import com.elveria.sheshu.http.request.homepage.ReportApi
import com.elveria.sheshu.http.request.homepage.menus.ReportState
import com.elveria.sheshu.http.response.articledetail.ArticleCommentLikeReponse
import com.elveria.sheshu.http.response.articledetail.ArticleCommentReplyReponse
import com.elveria.sheshu.http.response.articledetail.DelCommentReplyResponse
import com.elveria.sheshu.http.response.homepage.ReportResponse
import com.elveria.sheshu.http.response.map.MapMessageResponse
import com.elveria.sheshu.widget.textutillib.SmileUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ConvertUtils
import com.hjq.base.BaseDialog
import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnHttpListener
import com.hjq.http.request.DeleteRequest
import com.hjq.http.request.PostRequest
import com.hjq.http.config.IRequestApi

/**
 * Implementing CommentAdapterListener lets taps inside reply rows reach onChildClick, because
 * createAdapter registers this fragment as the adapter's listener.
 */
class ReplyCommentFragment : BaseRecyclerFragment(), CommentAdapter.CommentAdapterListener {
    /**
     * This is the comment whose replies are listed. It stays null if the "vo" argument does not
     * parse, and then the header and bottom-bar reply buttons open a dialog whose send does
     * nothing.
     */
    private var headVo: MapMessageVo? = null
    private var binding: ReplyCommentBinding? = null
    /**
     * This map is shared with every CommentDialogFragment opened here; replyComment stores an
     * empty string under the replied comment_id when a reply is sent.
     */
    private val msgMap = HashMap<String, String>()
    /**
     * This keeps the last comment dialog so that showCommentDialog can dismiss it before opening
     * another, which means at most one is shown from here at a time.
     */
    private var dialogFragment: CommentDialogFragment? = null
    private var articleNew: ArticleNewVO? = null
    override fun initView() {
        // This request's response is handled in onSucceed, where it is cached in UserSession.
        requestPut(NewReportApi().setReportModule(ReportState.article_comment.tip), ReportResponse::class.java)
        // The arguments are parsed before super.initView(), so headVo is already set if the base
        // setup calls createAdapter, which reads headVo.comment_id.
        headVo = JsonUtils.fromJson(getString("vo"), MapMessageVo::class.java)
        articleNew = JsonUtils.fromJson(getString("article_new_vo"), ArticleNewVO::class.java)
        super.initView()
        // The binding is created from the inflated view only after the base init runs. Every
        // handler below uses binding!!, so it depends on initView having finished first.
        binding = DataBindingUtil.bind<ReplyCommentBinding>(requireView())
        binding!!.includeHeadView.llHead.visibility = View.GONE
        headVo?.apply {
            binding!!.includeHeadView.vo = this
            // The comment text is wrapped in a SpannableString and passed to SmileUtils with 13dp
            // converted to pixels; the same ss is then set on tvComment.
            val ss = SpannableString(this.content)
            SmileUtils.addSmilesToTextView(context, ConvertUtils.dp2px(13f), ss)
            binding!!.includeHeadView.tvComment.text = ss
        }
        binding!!.includeHeadView.tvMoreMessage.visibility = View.GONE
        // The header menu passes flag false. Copy works the same as for rows, a delete request is
        // sent but no list row is removed, and a report is sent as article_comment for headVo.
        binding!!.includeHeadView.tvReplyNum.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showMoreMenu(binding!!.includeHeadView.vo!!, false)
            }
        })
        binding!!.includeHeadView.llReply.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showCommentDialog(headVo)
            }
        })
        binding!!.includeHeadView.ivLike.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Liking the header goes through clickLike, which rebinds the header vo after
                // success instead of updating an adapter row.
                clickLike(binding!!.includeHeadView.vo!!)
            }
        })
        binding!!.ivBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        binding!!.includeHeadView.ivAvatar.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                trackUserClick()
            }
        })
        binding!!.includeHeadView.tvUserName.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                trackUserClick()
            }
        })

        // 底部评论输入栏
        binding!!.includeBottomDialog.llComment.visibility = View.VISIBLE
        // The hint and the send button in the bottom bar both open the dialog as a reply to the
        // top comment, so neither one sends text directly.
        binding!!.includeBottomDialog.tvCommentHint.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showCommentDialog(headVo)
            }
        })
        binding!!.includeBottomDialog.tvSend.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showCommentDialog(headVo)
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.reply_comment_act
    }

    override fun hasTitleBar(): Boolean {
        return false
    }

    /**
     * The adapter shows avatars and like counts but hides its own more-menu, and it takes headVo's
     * comment_id when that is present.
     */
    override fun createAdapter(): BaseQuickAdapter<*, *> {
        val commentAdapter = CommentAdapter()
        commentAdapter.setShowAvatar(true)
        commentAdapter.setShowMoreMenu(false)
        commentAdapter.setShowLikeCount(true)
        headVo?.comment_id?.apply {
            commentAdapter.commentId = this
        }
        commentAdapter.setListener(this)
        return commentAdapter
    }

    /**
     * The list request uses the "articleid" and "commentid" arguments, which are read apart from
     * the ids inside headVo.
     */
    override fun createRequest(): ApiRequest {
        val articleId = getString("articleid")
        val commentId = getString("commentid")
        return CommentReplyApi(articleId, commentId)
    }

    override fun getDataClass(): Class<out HttpData<*>>? {
        return MapMessageResponse::class.java
    }

    override fun parseList(obj: Any?): List<*>? {
        // Any other response type becomes null, so the list is null and the reply-count text is
        // formatted with a null total.
        val response = if (obj is MapMessageResponse) obj else null
        binding!!.tvReplyNum.text = getString(R.string.map_card_reply_all, response?.total)
        return response?.data
    }

    /**
     * The two type checks are independent. A reply response shows a toast and reloads from the
     * first page, and a report response is stored as JSON under ReportState.article_comment.tip.
     */
    override fun onSucceed(obj: Any?, req: IRequestApi?) {
        super.onSucceed(obj, req)
        if (obj is ArticleCommentReplyReponse) {
            showResToast(R.string.comment_success)
            reloadFromStart()
        }
        if (obj is ReportResponse) {
            UserSession.save(ReportState.article_comment.tip, JsonUtils.toJson(obj))
        }
    }

    /**
     * actionid is compared with CommentAdapter's action values. Reply and user return early, and
     * more and like are handled in the if/else if chain that follows.
     */
    override fun onChildClick(vo: MapMessageVo, position: Int, actionid: Int, obj1: Any) {
        val actions = CommentAdapter
        if (actionid == actions.reply()) {
            // The row's position is passed to the dialog, but the reply result still reloads the
            // whole list through onSucceed.
            showCommentDialog(vo, position)
            return
        }
        if (actionid == actions.user()) {
            vo.user_info?.apply {
                // The same builder call appears in trackUserClick, carrying item code 20 with the
                // reply author's user_id and state; nothing opens if user_info is null.
                WidgetEventFactory.Builder(context)
                        .withItemCodeNumber(20)
                        .putBundleValue("id", this.user_id)
                        .putBundleValue("state", this.state)
                        .open()
            }
            return
        }
        if (actionid == actions.more()) {
            showMoreMenu(vo)
        } else if (actionid == actions.like()) {
            // The HTTP method is chosen from the row's current is_like: DELETE removes a like and
            // POST adds one. On success updateLikeState flips the row; on failure the stack trace
            // is printed and the row stays as it was.
            val postRequest = ArticleCommentLikeApi(vo.article_id, vo.comment_id)
            if (vo.is_like) {
                val request = EasyHttp.delete(getAttachActivity()).api(postRequest) as DeleteRequest
                request.request(object : OnHttpListener<ArticleCommentLikeReponse> {
                    override fun onSucceed(result: ArticleCommentLikeReponse) {
                        updateLikeState(vo, position, obj1)
                    }

                    override fun onFail(e: Exception?) {
                        if (e != null) {
                            e.printStackTrace()
                        }
                    }
                })
            } else {
                val request = EasyHttp.post(getAttachActivity()).api(postRequest) as PostRequest
                request.request(object : OnHttpListener<ArticleCommentLikeReponse> {
                    override fun onSucceed(result: ArticleCommentLikeReponse) {
                        updateLikeState(vo, position, obj1)
                    }

                    override fun onFail(e: Exception?) {
                        if (e != null) {
                            e.printStackTrace()
                        }
                    }
                })
            }
        }
    }

    /**
     * flag is true for list rows and false for the header. Copy is always offered. Delete is added
     * when the author's user_id equals UserSession.getUserId(), report otherwise, and neither is
     * added when user_id is null.
     */
    private fun showMoreMenu(vo: MapMessageVo, flag: Boolean = true) {
        val dd: MutableList<MoreVO> = ArrayList()
        dd.add(MoreVO().setMoreType(MoreVO.MoreType.copy))
        vo?.apply {
            vo.user_info?.user_id?.apply {
                if (this == UserSession.getUserId()) {
                    dd.add(MoreVO().setMoreType(MoreVO.MoreType.del))
                } else {
                    dd.add(MoreVO().setMoreType(MoreVO.MoreType.report))
                }
            }

        }
        val list = MoreActionDialog.MoreActionDialogBuilder()
                .setList(dd).build()
                .setItemListener(object : MoreActionDialog.MoreItemListener {
                    override fun onItemClick(voitem: MoreVO?,
                                             itemView: View?, position: Int) {
                        when (voitem?.getMoreId()) {
                            MoreVO.MoreType.copy.getIndex() -> {
                                vo?.apply {
                                    ClipboardUtils.copyText(this.content + " " + getString(R.string.copyright, this.user_info?.username, getString(com.umeng.R.string.app_name)))
                                    showResToast(R.string.copy_success)
                                }
                            }
                            MoreVO.MoreType.del.getIndex() -> {
                                vo?.apply {
                                    ConfirmDialog.ConfirmDialogBuilder2(getAttachActivity())
                                            .setTitle(R.string.soft_tip)
                                            .setMessage(R.string.map_dialog_del_message2)
                                            .setCancelText(getString(R.string.map_dialog_think_think))
                                            .setConfirmText(getString(R.string.map_dialog_yes))
                                            .setListener(object : ConfirmDialog.ConfirmDialogListener2 {
                                                override fun onConfirm(dialog: BaseDialog) {
                                                    // The delete uses this comment's article_id and
                                                    // comment_id. After success only list rows (flag
                                                    // true) are removed from the adapter, and failures
                                                    // are ignored.
                                                    val request = EasyHttp.delete(getAttachActivity()).api(DelCommentReplyApi(this@apply.article_id, this@apply.comment_id)) as DeleteRequest
                                                    request.request(object : OnHttpListener<DelCommentReplyResponse?> {
                                                        override fun onSucceed(result: DelCommentReplyResponse?) {
                                                            if (flag)
                                                                adapter.remove(vo)
                                                        }

                                                        override fun onFail(e: Exception?) {

                                                        }
                                                    })
                                                }

                                                override fun onCancel(dialog: BaseDialog) {
                                                }
                                            })
                                            .show()
                                }

                            }
                            MoreVO.MoreType.report.getIndex() -> {
                                var fragment1: ReportDialogFragment = ReportDialogFragment.newInstance()
                                        .setReportListener(object : ReportDialogFragment.ReportListener2 {

                                            override fun onReportSubmit(reportVO: ReportVO?) {
                                                reportVO?.apply {
                                                    // The report carries reportVO.id, the module
                                                    // article_comment and headVo's comment_id. For a
                                                    // list row (flag true) the module is changed to
                                                    // article_comment_reply and the comment id to the
                                                    // row's own id.
                                                    val request = EasyHttp.post(getAttachActivity()).api(ReportApi(this.id, ReportApi.ReportModule.article_comment.name).setComment_id(headVo!!.comment_id).apply {
                                                        if (flag) {
                                                            this.setReport_module(ReportApi.ReportModule.article_comment_reply.name).setComment_id(vo.comment_id)
                                                        }
                                                    }) as PostRequest
                                                    request.request(object : OnHttpListener<ReportResponse?> {
                                                        override fun onSucceed(result: ReportResponse?) {
                                                            showResToast(R.string.report_success)
                                                        }

                                                        override fun onFail(e: Exception) {

                                                        }
                                                    })

                                                }

                                            }

                                        })
                                // This uses the same key under which onSucceed saves the report response.
                                fragment1 = fragment1.setTip(ReportState.article_comment.tip)
                                // The report dialog is added over android.R.id.content and put on
                                // the back stack, so pressing back pops it.
                                val ft: FragmentTransaction = getAttachActivity()!!.getSupportFragmentManager().beginTransaction()
                                ft.add(android.R.id.content, fragment1)
                                ft.addToBackStack(null)
                                ft.commit()
                            }
                        }
                    }
                })
        // The attached activity is cast to AppActivity to get its fragment manager; the cast
        // throws if the host is another activity type.
        list.show((getAttachActivity() as AppActivity<*>).supportFragmentManager)
    }

    /**
     * This mirrors the like branch of onChildClick for the header comment, but ends in
     * toggleLikeUi so that the header binding is refreshed.
     */
    fun clickLike(it: MapMessageVo) {
        val postRequest = ArticleCommentLikeApi(it.article_id, it.comment_id)
        if (it.is_like) {
            val request = EasyHttp.delete(getAttachActivity()).api(postRequest) as DeleteRequest
            request.request(object : OnHttpListener<ArticleCommentLikeReponse> {
                override fun onSucceed(result: ArticleCommentLikeReponse) {
                    toggleLikeUi(it)
                }

                override fun onFail(e: Exception?) {
                    if (e != null) {
                        e.printStackTrace()
                    }
                }
            })
        } else {
            val request = EasyHttp.post(getAttachActivity()).api(postRequest) as PostRequest
            request.request(object : OnHttpListener<ArticleCommentLikeReponse> {
                override fun onSucceed(result: ArticleCommentLikeReponse) {
                    toggleLikeUi(it)
                }

                override fun onFail(e: Exception?) {
                    if (e != null) {
                        e.printStackTrace()
                    }
                }
            })
        }
    }

    /**
     * If like_count is 3 and is_like is true, the count becomes 2 and is_like becomes false; from
     * 3 and false the count becomes 4 and is_like true. A count of 0 never goes below zero. The
     * row is refreshed only when obj is this fragment's adapter.
     */
    fun updateLikeState(it: MapMessageVo, position: Int, obj: Any) {
        //点赞数
        var cout = it.like_count
        if (it.is_like) {
            if (cout > 0) cout--
        } else {
            cout++
        }
        it.like_count = cout
        it.is_like = !it.is_like
        if (obj === adapter) {
            adapter.setData(position, it)
        }

    }

    /**
     * The arithmetic is the same as in updateLikeState. Assigning vo again on the header binding
     * makes it redraw the new count and state.
     */
    private fun toggleLikeUi(it: MapMessageVo) {
        //点赞数
        var cout = it.like_count
        if (it.is_like) {
            if (cout > 0) cout--
        } else {
            cout++
        }
        it.like_count = cout
        it.is_like = !it.is_like
        binding!!.includeHeadView.vo = it
    }

    /**
     * Dismissing first avoids two stacked dialogs. The author's username becomes the parent name
     * and comment_id the message id. onSend replies only when both the text and the target comment
     * are non-null.
     */
    private fun showCommentDialog(it: MapMessageVo? = null, position: Int = 0) {
        dialogFragment?.dismiss()
        val fragment = CommentDialogFragment().apply {
            dialogFragment = this
            it?.user_info?.username?.let { name ->
                setParentName(name)
            }
            this.setMsgMap(msgMap)
            if (it != null) {
                setMsgId(it.comment_id)
            }
            setSendListener(object : CommentDialogFragment.CommentSendListener {
                override fun onSend(msg: String?) {
                    if (msg != null && it != null)
                        replyComment(it, msg, position)
                }

            })
        }
        fragment.show((getAttachActivity() as AppActivity<*>).supportFragmentManager, "commentdialog")
    }

    /**
     * The target's comment_id must be non-null because of the !!. The empty entry in msgMap is
     * written before the request is sent, and the response is handled in onSucceed.
     */
    private fun replyComment(it: MapMessageVo?, msg: String, position: Int) {
        if (it != null) {
            msgMap.put(it.comment_id!!, "")
            requestPost(ArticleCommentReplyApi(it.article_id, it.comment_id, msg), ArticleCommentReplyReponse::class.java)
        }
    }

    /**
     * Opens the same user event as the list's user action, using the header's current vo, so it
     * reflects any like rebinding; nothing happens when vo or user_info is null.
     */
    private fun trackUserClick() {

        binding!!.includeHeadView?.vo?.apply {
            this.user_info?.apply {
                WidgetEventFactory.Builder(context)
                        .withItemCodeNumber(20)
                        .putBundleValue("id", this.user_id)
                        .putBundleValue("state", this.state)
                        .open()
            }

        }

    }
}
