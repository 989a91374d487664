/*
 * Shows the user's comment messages in a list screen built on BaseRecyclerFragment. createRequest
 * supplies a MessageListApi limited to the comment module, and getDataClass and parseList tell the
 * base how to decode the reply. createAdapter wires MsgCommentAdapter with this fragment as its
 * click handler. Once a list request succeeds, onSucceed sends a ReadMessageApi for the same
 * module. Taps on an avatar or user name open a profile, while row taps open the linked article or
 * map only after its state passes ArticleStateChecker.
 */
package app.message.list

import android.view.View
import android.widget.RelativeLayout
import com.elveria.sheshu.R
import com.elveria.sheshu.app.AppActivity
import com.elveria.sheshu.http.model.HttpData
import com.elveria.sheshu.http.module.UserInfoVO
import com.elveria.sheshu.http.module.map.MapCardVO
import com.elveria.sheshu.http.module.message.MessageListVO
import com.elveria.sheshu.http.request.message.MessageListApi
import com.elveria.sheshu.http.request.message.ReadMessageApi
import com.elveria.sheshu.http.response.message.MessageListResponse
import com.elveria.sheshu.http.response.message.ReadMessageResponse
import com.elveria.sheshu.support.viewtracker.enums.PageShowType
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.blankj.utilcode.util.ConvertUtils
import app.home.article.BaseRecyclerFragment
import app.widget.event.WidgetEventFactory
import app.message.MessageTag
import app.message.adapter.MsgCommentAdapter
import app.core.common.http.request.ApiRequest
import app.util.ArticleStateChecker
import app.util.MapCardNavigator
import com.hjq.base.action.ClickAction
import com.hjq.http.config.IRequestApi

class CommentMessageFragment : BaseRecyclerFragment() ,ClickAction{

    //通知服务器所有信息已读
    private fun markMessagesRead() {
        // Uses the same comment module value as createRequest, so the read call targets the module
        // that was just listed.
        val readMessageApi = ReadMessageApi()
        readMessageApi.msg_module=MessageListApi.MsgModule.comment.desc()
        requestGet(readMessageApi, ReadMessageResponse::class.java)
    }

    override fun isImmersionEnabled(): Boolean {
        // Inverts the base class setting instead of returning a fixed value, so this screen always
        // takes the opposite of whatever the base returns.
        return !super.isImmersionEnabled()
    }
    override fun onSucceed(data: Any?, request: IRequestApi) {
        super.onSucceed(data, request)
        // Only a successful list request triggers the read call; any other request finishing here
        // only reaches the base handler.
        if (request is MessageListApi) {
            markMessagesRead()
        }
    }

    override fun createAdapter(): BaseQuickAdapter<*, *>? {
        val adapter = MsgCommentAdapter()
        // Registers this fragment as the adapter's ClickAction, which onClick below implements.
        adapter.clickAction = this
        return adapter
    }

    override fun createRequest(): ApiRequest? {

        val request = MessageListApi()
        request.msg_module=MessageListApi.MsgModule.comment.desc()
        return request
    }

    override fun getDataClass(): Class<out HttpData<*>> {
        return MessageListResponse::class.java
    }

    override fun parseList(data: Any?): List<*>? {
        // Throws if data is null or not a MessageListResponse, so this cast must keep matching the
        // type named in getDataClass.
        return (data as MessageListResponse).data
    }

    override fun getTitleRes() = R.string.comment

    override fun initView() {
        super.initView()

        // 确保 RecyclerView 设置圆角背景
        recyclerView.background = getDrawable(R.drawable.rounded_top_left_radius12_bg)

        // 添加 margin
        val layoutParams = recyclerView.layoutParams as? RelativeLayout.LayoutParams
        // Margins are applied only when the list sits in a RelativeLayout; with any other parent
        // params the list keeps its original margins.
        layoutParams?.let {
            layoutParams.topMargin = ConvertUtils.dp2px(12f) // 设置顶部 margin
            layoutParams.leftMargin = ConvertUtils.dp2px(12f) // 设置左边距
            layoutParams.rightMargin = ConvertUtils.dp2px(12f) // 设置右边距
            // Reassigning the params makes the changed margins take effect on the next layout
            // pass.
            recyclerView.layoutParams = layoutParams
        }

        // 设置 RecyclerView 内边距
        recyclerView.setPadding(
            ConvertUtils.dp2px(16f),
            0,
            ConvertUtils.dp2px(16f),

            0
        )

    }

    override fun onClick(view: View?) {
    when (view?.id){
        //头像 用户名点击跳转个人界面
        R.id.author_avatar_url, R.id.author_username ->{
            // These two views must carry a UserInfoVO as their tag; any other tag, or none, makes
            // this cast throw.
            var userInfo = view?.tag as UserInfoVO
            WidgetEventFactory
                .Builder(context)
                .withItemCodeNumber(20)
                .putBundleValue("id",userInfo.user_id)
                .putBundleValue("state",userInfo.state)
                .open()
        }
    }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, out BaseViewHolder>, view: View, position: Int) {
        val item = adapter.getItem(position) as MessageListVO

        // Only the four comment tags are handled; a tap on a row with any other msg_tag does
        // nothing.
        when (item.msg_tag) {
            MessageTag.article_comment.value,
            MessageTag.article_comment_reply.value -> {
                // articleId stays null, and nothing opens, when the article has no state, the
                // fragment has no context, or checkArticleState rejects the state.
                val articleId = item.to?.article_info?.state?.let {
                    context?.let { it1 ->
                        if (ArticleStateChecker.checkArticleState(
                                it1, it
                            )
                        ) {
                            item.to?.article_info?.article_id
                        } else {
                            null
                        }
                    }
                }

                if (articleId != null) {
                    // Passes the id under the key articleid and marks the opening with the message
                    // comment page as its trace source.
                    WidgetEventFactory.Builder(context).withTraceSource(PageShowType.message_comment_page.name)
                        .withItemCodeNumber(1)
                        .putBundleValue("articleid", articleId).open()
                }
            }
            MessageTag.map_comment.value,
            MessageTag.map_comment_reply.value -> {
                // Falls back to false when the state or the context is missing, so a map opens
                // only after checkMapState accepts its state.
                val mapState = item.to?.map_info?.state?.let {
                    context?.let { it1 ->
                        if (ArticleStateChecker.checkMapState(
                                it1, it
                            )
                        ) {
                            true
                        } else {
                            false
                        }
                    }
                } ?: false

                if (mapState) {
                    // 构造 MapCardVO 对象
                    val cardVO = MapCardVO().apply {
                        // 赋值 cardNum
                        if (item.to?.map_info?.article_info != null) {
                            // The null check just above guards this !!; when article_info is
                            // absent, cardNum is left unset.
                            cardNum = item.to?.map_info?.article_info!!.total
                        }
                        // 赋值 map_id
                        map_id = item.to?.map_info?.map_id
                        // 赋值 title
                        title = item.to?.map_info?.title
                        // 赋值 placeCount
                        item.to?.map_info?.place_count?.let {
                            // placeCount is set only when place_count is present, converted to
                            // Int.
                            placeCount = it.toInt()
                        }
                    }
                    // 确保 attachActivity 返回的是 AppActivity
                    val appActivity = attachActivity() as AppActivity
                    // 使用 MapCardNavigator 打开地图页面
                    MapCardNavigator.open(activity = appActivity, cardVO = cardVO)
                }
            }
        }
    }

    override fun getErrorIconRes(): Int {
        return R.drawable.icon_null_pointer_comment
    }


    override fun getErrorTextRes(): Int {
        return R.string.msg_no_data
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
