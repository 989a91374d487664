/*
 * Shows like notifications in a rounded white card, loading them through the base recycler
 * fragment with MessageListApi set to the like module. Each successful list load is followed by a
 * ReadMessageApi call for the same module, so loading the list is what marks those likes read.
 * Avatar or username taps open the sender's page. Row taps open the liked article only when its
 * state passes ArticleStateChecker. A lazily created map caches view lookups by id and is emptied
 * in onDestroyView.
 */
package app.message.list

import android.view.View
import android.widget.RelativeLayout
import app.core.common.http.request.ApiRequest
import app.message.adapter.MessageLikeAdapter
import app.home.article.BaseRecyclerFragment
import app.util.ArticleStateChecker
import app.widget.event.WidgetEventFactory
import com.elveria.sheshu.R
import com.elveria.sheshu.http.model.HttpData
import com.elveria.sheshu.http.module.message.MessageListVO
import com.elveria.sheshu.http.request.message.MessageListApi
import com.elveria.sheshu.http.request.message.ReadMessageApi
import com.elveria.sheshu.http.response.message.MessageListResponse
import com.elveria.sheshu.http.response.message.ReadMessageResponse
import com.elveria.sheshu.support.viewtracker.enums.PageShowType
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hjq.base.action.ClickAction
import com.hjq.http.config.IRequestApi
import java.util.HashMap

/**
 * 点赞消息列表
 */
class LikeMessageFragment : BaseRecyclerFragment(), ClickAction {

    override fun isImmersionEnabled(): Boolean = !super.isImmersionEnabled()


    override fun onSucceed(result: Any?, req: IRequestApi) {
        super.onSucceed(result, req)
        // Only a list success sends the read call, so any other request finishing here starts
        // nothing new.
        if (req is MessageListApi) {
            markLikesAsRead()
        }
    }


    override fun createAdapter(): BaseQuickAdapter<*, *> {
        val adapter = MessageLikeAdapter()
        // Avatar and username clicks inside rows come back to this fragment's onClick.
        adapter.clickAction = this
        return adapter
    }

    override fun createRequest(): ApiRequest {
        return MessageListApi().apply {
            // markLikesAsRead sends the same module value, so the fetched list and the read mark
            // cover the same messages.
            msg_module = MessageListApi.MsgModule.like.desc()
        }
    }

    override fun getDataClass(): Class<out HttpData<*>> = MessageListResponse::class.java

    /**
     * Assumes the result is the MessageListResponse type that getDataClass names; any other type
     * throws a ClassCastException.
     */
    override fun parseList(result: Any): List<*>? = (result as MessageListResponse).data

    override fun initView() {
        super.initView()
        // 设置白色圆角背景
        recyclerView.setBackgroundResource(R.drawable.bg_round_white_radius14)

        // 调整RecyclerView布局参数，设置边距
        val layoutParams = recyclerView.layoutParams
        // Margins are set only under RelativeLayout params; reassigning layoutParams afterwards
        // makes the view lay itself out again.
        if (layoutParams is RelativeLayout.LayoutParams) {
            layoutParams.apply {
                topMargin = ConvertUtils.dp2px(12.0f)
                leftMargin = ConvertUtils.dp2px(12.0f)
                rightMargin = ConvertUtils.dp2px(12.0f)
            }
            recyclerView.layoutParams = layoutParams
        }

        // 设置内边距
        recyclerView.setPadding(ConvertUtils.dp2px(14.0f), 0, ConvertUtils.dp2px(14.0f), 0)

    }

    /**
     * {@link OnClickListener}
     *
     * @param view       被点击的视图
     */
    override fun onClick(view: View) {
        // The clicked view's tag must hold its MessageListVO, and the !! calls below throw if from
        // or user_info is missing.
        val itemData = view.tag as MessageListVO
        when (view.id) {
            R.id.author_avatar_url, R.id.author_username -> {
                // 进入他人主页
                WidgetEventFactory.Builder(context)
                    .withItemCodeNumber(20)
                    .putBundleValue("id", itemData.from!!.user_info!!.user_id)
                    .putBundleValue("state", itemData.from!!.user_info!!.state).open()
            }

        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val itemData = adapter.getItem(position) as MessageListVO

        // 安全获取文章状态和ID
        val articleState = itemData.to?.article_info?.state ?: return
        val context = context ?: return

        // 检查文章状态是否可查看
        if (!ArticleStateChecker.isStateValid(context, articleState)) return

        // The article id is read only after the state check passes.
        val articleId = itemData.to?.article_info?.article_id ?: return
        // 构建事件参数
        WidgetEventFactory.Builder(context)
            .withTraceSource(PageShowType.message_like_page.name)
            .withItemCodeNumber(1)
            .putBundleValue(
                "articleid",
                articleId
            )
            .open()
    }

    override fun getTitleRes(): Int = R.string.like_praise

    override fun getErrorIconRes(): Int = R.drawable.icon_null_pointer_likes

    override fun getErrorTextRes(): Int = R.string.like_status_no_data

    private fun markLikesAsRead() {
        // Issues a GET for the like module and parses the reply as ReadMessageResponse.
        requestGet(ReadMessageApi().apply {
            msg_module = MessageListApi.MsgModule.like.desc()
        },ReadMessageResponse::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Emptying the cache drops views of the destroyed layout, so a recreated layout never gets
        // stale references.
        clearViewCache()
    }

    private var cachedViews: HashMap<Int, View>? = null

    fun clearViewCache() {
        cachedViews?.clear()
    }

    fun findCachedView(id: Int): View? {
        if (cachedViews == null) {
            cachedViews = HashMap()
        }
        // A cache hit is returned as is, and only non-null lookups are stored, so a missing id is
        // searched again on every call. Without a current view, uncached ids return null.
        return cachedViews!![id] ?: view?.findViewById<View>(id)?.also {
            cachedViews!![id] = it
        }
    }
}
