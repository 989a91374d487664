/*
 * Shows a paged list of one author's comments, using the author id and a permission value that
 * newInstance puts in the fragment arguments. The base recycler fragment gets its request,
 * response class and list from createRequest, getDataClass and parseList. When the permission
 * value looked up under "other" is not the public key, parseList yields null and the error icon
 * and text switch to the privacy resources. Tapping a row checks the message tag and the target's
 * state. It shows a toast for deleted or rejected content, and otherwise opens the article through
 * a widget event traced as the user's own or another user's homepage.
 */
package app.home.feed

import android.os.Bundle
import android.view.View
import app.ui.ArticleActionListener
import app.home.article.BaseRecyclerFragment
import app.map.card.CommentListAdapter
import app.message.MessageType
import app.session.UserSession
import app.widget.event.WidgetEventFactory
import app.core.common.http.request.ApiRequest
import com.mapbox.android.gestures.Utils
import com.elveria.sheshu.R
import com.elveria.sheshu.http.model.HttpData
import com.elveria.sheshu.http.module.ArticleNewVO
import com.elveria.sheshu.http.module.message.MessageListVO
import com.elveria.sheshu.http.request.homepage.UserCommentListApi
import com.elveria.sheshu.http.request.personal.UserCommentPermissionApi
import com.elveria.sheshu.http.response.homepage.UserCommentResponse
import com.elveria.sheshu.support.viewtracker.enums.PageShowType
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlin.jvm.JvmStatic

class CommentListFragment :
    BaseRecyclerFragment(),

    ArticleActionListener {



    companion object {

        /**
         * Stores the public permission key, so the list is parsed and shown normally.
         */
        @JvmStatic
        fun newInstance(userId: String?) = CommentListFragment().apply {
            arguments = Bundle().apply {
                putString("authorid", userId)
                putString(
                    "other",
                    UserCommentPermissionApi.PermissionKey.publickey.getValue()
                )
            }
        }

        /**
         * Any permission other than the public key hides the list and shows the comment privacy
         * notice instead; a null userId is stored as is.
         */
        @JvmStatic
        fun newInstance(userId: String?, permission: String): CommentListFragment {
            val fragment = CommentListFragment()
            fragment.arguments = Bundle().apply {
                putString("authorid", userId)
                putString("other", permission)
            }
            return fragment
        }
    }

    /**
     * Shows the empty-comment placeholder icon with the no-data message.
     */
    override fun showContent() {
        showStatus(
            R.drawable.icon_null_pointer_comment, R.string.msg_no_data, null
        )
    }

    /**
     * Always false, so initView turns pull-to-refresh off for this list.
     */
    fun isRefreshEnabled(): Boolean {
        return false
    }

    /**
     * Keeps the base error icon only for the public permission; for example, a private key gives
     * the comment permission icon.
     */
    override fun getErrorIconRes(): Int {
        return if (UserCommentPermissionApi.PermissionKey.publickey.getValue() == getString("other")) {
            super.getErrorIconRes()
        } else {
            R.drawable.permission_commentwidget
        }
    }

    /**
     * Uses the same public-key check as getErrorIconRes, so the icon and the text always switch
     * together.
     */
    override fun getErrorTextRes(): Int {
        return if (UserCommentPermissionApi.PermissionKey.publickey.getValue() == getString("other")) {
            super.getErrorTextRes()
        } else {
            R.string.privacy_comment_msg
        }
    }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        return CommentListAdapter()
    }

    override fun createRequest(): ApiRequest {
        return UserCommentListApi().setUserId(getString("authorid"))
    }

    override fun getDataClass(): Class<out HttpData<*>> {
        return UserCommentResponse::class.java
    }

    /**
     * Returns the response data only when the permission is public, and null otherwise, so nothing
     * is listed. The cast relies on the result being the UserCommentResponse class declared in
     * getDataClass.
     */
    override fun parseList(result: Any): List<*>? {
        return if (UserCommentPermissionApi.PermissionKey.publickey.getValue() == getString("other")) {
            (result as UserCommentResponse).getData()
        } else {
            null
        }
    }

    /**
     * Adds 16 dp of left and right padding to the refresh layout, converted to pixels and
     * truncated to Int, around a list with a rounded white background.
     */
    override fun initView() {
        super.initView()
        refreshLayout.setEnableRefresh(isRefreshEnabled())
        recyclerView.setBackgroundResource(R.drawable.bg_round_white_radius14)
        refreshLayout.setPadding(
            Utils.dpToPx(16f)
                .toInt(),
            0,
            Utils.dpToPx(16f)
                .toInt(), 0
        )
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, out BaseViewHolder>, view: View, position: Int) {
        // Every adapter item is cast to MessageListVO, so an item of any other type throws
        // ClassCastException here.
        val `object` = adapter.getItem(position) as MessageListVO

        //评论回复
        if (`object`.getMsg_tag() == MessageType.article_comment_reply.getValue()) {
            // For replies, the state is read from the replied-to comment, not from the article. A
            // missing target or comment info compares as null and falls through to the navigation
            // check.
            if (((`object` as MessageListVO).getTo()?.getComment_info()?.getState() == ArticleNewVO.state.self_deleted.name)) {
                showTextToast(getString(R.string.del_by_writer))
            } else if (((`object` as MessageListVO).getTo()?.getComment_info()?.getState() == ArticleNewVO.state.no_pass.name)) {
                showTextToast(getString(R.string.dynamic_no_pass_to_sorry))
            } else if (`object`.to?.article_info != null && `object`.to?.article_info?.article_id != null) {
                // The trace source is my_homepage when the listed author is the signed-in user,
                // his_homepage otherwise, and null when no author id was stored.
                WidgetEventFactory.Builder( context)
                    .withTraceSource(getString("authorid")?.let {
                    if (it == UserSession.getUserId()) PageShowType.my_homepage.name else PageShowType.his_homepage.name
                })
                    .withItemCodeNumber( 1)
                    .putBundleValue(
                        "articleid",
                        `object`.to?.article_info?.article_id
                    ).open()
            }
        } else if (`object`.getMsg_tag() == MessageType.article_comment.getValue()) {
            // For plain comments, the article's own state decides which toast is shown.
            if (`object`.to?.article_info?.state == ArticleNewVO.state.self_deleted.name) {
                showTextToast(getString(R.string.del_by_writer))
            } else if (`object`.to?.article_info?.state == ArticleNewVO.state.no_pass.name) {
                showTextToast(getString(R.string.dynamic_no_pass_to_sorry))
            } else if (`object`.to?.article_info != null && `object`.to?.article_info?.article_id != null) {
                // Does the same navigation as the reply branch; message tags other than reply and
                // comment do nothing.
                WidgetEventFactory.Builder( context)
                    .withTraceSource(getString("authorid")?.let {
                    if (it == UserSession.getUserId()) PageShowType.my_homepage.name else PageShowType.his_homepage.name
                })
                    .withItemCodeNumber( 1)
                    .putBundleValue(
                        "articleid",
                        `object`.to?.article_info?.article_id
                    ).open()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
