/*
 * Shows article-related messages in a recycler list loaded by a MessageListApi request filtered to
 * the article module, and marks that same module as read once a list load succeeds. Taps on a
 * row's avatar or username open a WidgetEventFactory target with item code 20, carrying the
 * sender's user id and state. Taps on the row open the article with item code 1, but only after
 * ArticleStateChecker accepts the article's state. Taps on the map area either show a toast for a
 * rejected map state or build a MapCardVO and open it through MapCardNavigator.
 */
package app.message.list

import android.view.View
import android.widget.RelativeLayout
import com.elveria.sheshu.R
import com.elveria.sheshu.app.AppActivity
import com.elveria.sheshu.http.model.HttpData
import com.elveria.sheshu.http.module.ArticleNewVO
import com.elveria.sheshu.http.module.map.MapCardVO
import com.elveria.sheshu.http.module.message.MessageListVO
import com.elveria.sheshu.http.request.message.MessageListApi
import com.elveria.sheshu.http.request.message.ReadMessageApi
import com.elveria.sheshu.http.response.message.MessageListResponse
import com.elveria.sheshu.http.response.message.ReadMessageResponse
import com.elveria.sheshu.support.viewtracker.enums.PageShowType
import app.core.common.http.request.ApiRequest
import app.util.ArticleStateChecker
import app.util.MapCardNavigator
import app.home.article.BaseRecyclerFragment
import app.message.adapter.ArticleMessageAdapter
import app.widget.event.WidgetEventFactory
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hjq.base.action.ClickAction
import com.hjq.http.config.IRequestApi

class ArticleMessageFragment: BaseRecyclerFragment(), ClickAction {

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        // The fragment is passed as the click handler, so child-view taps reach onClick below,
        // which expects each tapped view's tag to be its MessageListVO.
        return ArticleMessageAdapter().apply { setClickAction(this@ArticleMessageFragment) }
    }
    override fun getTitleRes(): Int {
      return R.string.dynmicwidget
    }
    override fun getErrorIconRes(): Int {
        return R.drawable.icon_null_pointer_dynmicwidget
    }

    override fun getErrorTextRes(): Int {
        return R.string.dynmicwidget_no_data
    }

    override fun getDataClass(): Class<out HttpData<*>?> {
        return MessageListResponse::class.java
    }

    override fun createRequest(): ApiRequest {
       val msg = MessageListApi()
        // The same module value is sent by markArticleMessagesRead, so the read call covers
        // exactly the messages this list loads.
        msg.msg_module = MessageListApi.MsgModule.article.desc()
        return msg
    }
    override fun isImmersionEnabled(): Boolean {
        // This returns the opposite of the base class's immersion setting.
        return !super.isImmersionEnabled()
    }

    override fun parseList(result: Any): List<MessageListVO?>? {
        // The response's data field is returned as the list as-is, so null data yields a null
        // list.
        return (result as MessageListResponse).data as List<MessageListVO?>?
    }

    override fun initView()
    {
        super.initView()
        recyclerView!!.setBackgroundResource(com.hjq.base.R.color.white)
        // The 14dp horizontal padding is inside the background, while the 12dp margins below are
        // outside it.
        recyclerView!!.setPadding(ConvertUtils.dp2px(14.toFloat()),0,ConvertUtils.dp2px(14.toFloat()),0)
        recyclerView?.background = getDrawable(com.elveria.sheshu.R.drawable.rounded_top_left_radius12_bg)
        // The margins are applied only when the parent uses RelativeLayout params; with any other
        // layout the view keeps its existing margins.
        val layoutParams = recyclerView!!.layoutParams as? RelativeLayout.LayoutParams
        if (layoutParams != null) {
            layoutParams.topMargin = ConvertUtils.dp2px(12.toFloat())
            layoutParams.leftMargin = ConvertUtils.dp2px(12.toFloat())
            layoutParams.rightMargin = ConvertUtils.dp2px(12.toFloat())
            // Reassigning the params makes the view pick up the changed margins.
            recyclerView!!.layoutParams = layoutParams
        }
    }
     override fun onClick(view: View) {
         // The cast throws if the tapped view's tag is not a MessageListVO.
         var vo = view.tag as MessageListVO
         when(view.id)
         {
             R.id.author_avatar_url,R.id.author_username->{
                 WidgetEventFactory.Builder(context)
                     .withItemCodeNumber(20)
                     .putBundleValue("id", vo?.from!!.user_info!!.user_id)
                     .putBundleValue("state", vo?.from!!.user_info!!.state)
                     .open()
             }
             R.id.item_rl->{
                 val state = vo.to?.article_info?.state

                 // The article opens only when the fragment has a context, the state is present
                 // and the checker returns true; the checker decides what happens for rejected
                 // states.
                 if (context != null && state != null && ArticleStateChecker.checkArticleState(context!!, state))
                 {
                     val articleid = vo.to?.article_info?.article_id
                     if (articleid != null)
                         WidgetEventFactory.Builder(context)
                             .withItemCodeNumber(1)
                             .withTraceSource(PageShowType.message_moment_page.name)
                             .putBundleValue("articleid",articleid)
                             .open()
                 }
             }
             R.id.ll_map->{
                 // Each rejected state shows its own toast and stops. Both deleted states share
                 // one message. Any other state, including null, falls through to opening the map
                 // card.
                 val state = vo.to?.article_info?.map_info?.state
                 if (state == ArticleNewVO.state.author_deleted.name) {
                    showTextToast(getString(R.string.stata_map_del))
                    return
                }
                  if (state == ArticleNewVO.state.self_deleted.name) {
                     showTextToast(getString(R.string.stata_map_del))
                     return
                 }
                  if (state == ArticleNewVO.state.no_pass.name) {
                      showTextToast(getString(R.string.stata_map_no_pass))
                      return
                }

                 if (state == ArticleNewVO.state.invalid.name)
                 {
                     showTextToast(getString(R.string.data_pending_to_sorry))
                     return
                 }

                 val mapInfo = vo?.to?.article_info?.map_info
                 if (mapInfo != null) {
                     val vo = MapCardVO()
                     vo.map_id = mapInfo.map_id
                     vo.title = mapInfo.title
                     // The card count is copied only when the map carries nested article info;
                     // otherwise the new card keeps its default.
                     mapInfo.article_info?.let { vo.cardNum = it.total }
                     vo.placeCount = mapInfo.place_count.toInt()
                     // This assumes the hosting activity is an AppActivity; the cast fails
                     // otherwise.
                     MapCardNavigator.openMapCard(this.attachActivity() as AppActivity, vo)
                 }
             }
         }
    }
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
         // This applies the same state check and article opening as the item_rl branch, but sends
         // no trace source.
         val vo = adapter.getItem(position) as MessageListVO
         val state = vo.to?.article_info?.state
        if (context != null && state != null && ArticleStateChecker.checkArticleState(context!!, state))
        {
            val articleid = vo.to?.article_info?.article_id
            if (articleid != null)
                WidgetEventFactory.Builder(context)
                    .withItemCodeNumber(1)
                    .putBundleValue("articleid",articleid)
                    .open()
        }
    }

    override fun onSucceed(data: Any?, req: IRequestApi) {

        super.onSucceed(data, req)
        // Only a successful list load triggers the read call, so any other response reaching here,
        // including the read request's own, does not start it again.
        if (req is MessageListApi){
            markArticleMessagesRead()
        }
    }

    private fun markArticleMessagesRead() {
        val readMessageRequest = ReadMessageApi()
        readMessageRequest.msg_module = MessageListApi.MsgModule.article.desc()
        requestGet(readMessageRequest, ReadMessageResponse::class.java)
    }
}
