/*
 * Shows a profile's list of likes, built on a shared recycler base that asks this fragment for its
 * adapter, request, response class and parsed list. Both factories store the author id under
 * "authorid" and a permission key under "other", and later steps read these back through
 * getString. When "other" equals the public key, the author's likes are requested and parsed.
 * Otherwise parseList yields null, and the empty-state icon and text switch to the privacy
 * resources. Tapping a liked item checks the article's state before opening the article screen.
 */
package app.home.feed

import android.os.Bundle
import android.view.View
import app.core.common.http.request.ApiRequest
import app.home.adapter.UserLikeAdapterNew
import app.home.article.BaseRecyclerFragment
import app.ui.ArticleActionListener
import app.widget.event.WidgetEventFactory
import com.elveria.sheshu.R
import com.elveria.sheshu.http.model.HttpData
import com.elveria.sheshu.http.module.ArticleNewVO
import com.elveria.sheshu.http.module.database.UserVO
import com.elveria.sheshu.http.module.message.MessageListVO
import com.elveria.sheshu.http.request.homepage.UserLikeListApi
import com.elveria.sheshu.http.request.personal.UserCommentPermissionApi
import com.elveria.sheshu.http.response.homepage.UserLikeResponse
import com.elveria.sheshu.support.viewtracker.enums.PageShowType
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.message.MessageType
import app.session.UserSession
import common.util.DensityUtils

class UserLikeFragment : BaseRecyclerFragment(), ArticleActionListener {
    /**
     * Set from the "data" argument in createAdapter; only newInstanceWithData stores that
     * argument, so after newInstance it stays null.
     */
    private var userVO: UserVO? = null


    companion object Factory {
        /**
         * Always passes the public key, so a fragment built here requests the author's likes, and
         * no "data" argument is stored.
         */
        @JvmStatic
        fun newInstance(id: String?): UserLikeFragment {
            val fragment = UserLikeFragment()
            val bundle = Bundle()
            bundle.putString("authorid", id)
            bundle.putString(
                "other",
                UserCommentPermissionApi.PermissionKey.publickey.value
            )
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Like newInstance, but also stores the user as a Serializable under "data" and lets the
         * caller choose the permission key.
         */
        @JvmStatic
        fun newInstanceWithData(
            id: String?,
            userVO: UserVO?,
            permission: String,
        ): UserLikeFragment {
            val fragment = UserLikeFragment()
            val bundle = Bundle()
            bundle.putString("authorid", id)
            bundle.putSerializable("data", userVO)
            // "other" holds the permission key; only the public key shows the likes list
            bundle.putString(
                "other",
                permission
            )
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Uses the same public-key test as createRequest and parseList, so the empty-state icon
     * matches whether the list was allowed. Any other value, including a missing argument, picks
     * the privacy icon.
     */
    override fun getErrorIconRes(): Int {
        return if (getString("other") == UserCommentPermissionApi.PermissionKey.publickey.value) {
            R.drawable.icon_null_pointer_likes
        } else {
            R.drawable.permission_like
        }
    }

    override fun getErrorTextRes(): Int {
        return if (getString("other") == UserCommentPermissionApi.PermissionKey.publickey.value) {
            R.string.like_msg_no_data
        } else {
            R.string.privacy_like_msg
        }
    }

    /**
     * Fixed at false; initView passes it to the refresh layout, so load-more is switched off.
     */
    fun isLoadMoreEnabled(): Boolean {
        return false
    }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        // Runs when the base creates its adapter; arguments must already be set, which both
        // factories do, and the cast yields null when newInstance was used.
        userVO = arguments!!.getSerializable("data") as UserVO?
        return UserLikeAdapterNew()
    }



    /**
     * With the public key, "authorid" must be non-null or the !! throws here; otherwise the
     * request is built with "0" instead of the author id.
     */
    override fun createRequest(): ApiRequest =
        if (getString("other") == UserCommentPermissionApi.PermissionKey.publickey.value) {
            UserLikeListApi(getString("authorid")!!)
        } else {
            UserLikeListApi("0")
        }

    override fun getDataClass(): Class<out HttpData<*>> = UserLikeResponse::class.java

    /**
     * The cast assumes the base parsed the response into the class from getDataClass; in the
     * non-public case null is returned instead of the data.
     */
    override fun parseList(result: Any): MutableList<*>? {
        return if (getString("other") == UserCommentPermissionApi.PermissionKey.publickey.value) {
            val data = result as UserLikeResponse
            data.getData()
        } else {
            null
        }
    }

    override fun initView() {
        super.initView()
        refreshLayout.setEnableLoadMore(isLoadMoreEnabled())
        recyclerView.setBackgroundResource(R.drawable.bg_round_white_radius14)
        // Converts 16dp to device pixels for left and right padding only, insetting the rounded
        // white list background from the screen edges.
        refreshLayout.setPadding(
            DensityUtils.dpToPx(16f).toInt(),
            0,
            DensityUtils.dpToPx(16f).toInt(),
            0
        )

    }
    override fun onItemClick(adapter: BaseQuickAdapter<*, out BaseViewHolder>, v: View, position: Int) {
        // Every item is cast to MessageListVO; only an article like or a comment or reply like
        // opens anything, and other tags do nothing.
        val data = adapter.getItem(position) as MessageListVO
        if (data.msg_tag == MessageType.like_article.value){
            // An article deleted by self or author, or one rejected, shows a toast and stops; a
            // null state passes these checks, and only a missing article id stops silently.
            val state = data.to?.article_info?.state

            if (state == ArticleNewVO.state.self_deleted.name) {
                showTextToast(getString(R.string.stata_article_del))
                return
            }
            if (state == ArticleNewVO.state.author_deleted.name) {
                showTextToast(getString(R.string.stata_article_del))
                return
            }
            if (state == ArticleNewVO.state.no_pass.name) {
                showTextToast(getString(R.string.stata_article_no_pass))
                return
            }
            val articleId = data.to?.article_info?.article_id ?: return
            val builder = WidgetEventFactory.Builder(context)

            // Uses my_homepage when the viewed author is the signed-in user and his_homepage
            // otherwise; a null author id passes null.
            builder.withTraceSource(getString("authorid")?.let {
                if (it == UserSession.getUserId()) {
                    PageShowType.my_homepage.name
                } else {
                    PageShowType.his_homepage.name
                }
            })
                .withItemCodeNumber(1)
                .putBundleValue("articleid", articleId)
                .open()
        }else if (data.msg_tag == MessageType.like_article_comment_reply.value || data.msg_tag == MessageType.like_article_comment.value){
            // Comment likes and reply likes run the same checks and open the same article screen,
            // keyed by the article id rather than the comment.
            val state = data.to?.article_info?.state

            if (state == ArticleNewVO.state.self_deleted.name) {
                showTextToast(getString(R.string.stata_article_del))
                return
            }
            if (state == ArticleNewVO.state.author_deleted.name) {
                showTextToast(getString(R.string.stata_article_del))
                return
            }
            if (state == ArticleNewVO.state.no_pass.name) {
                showTextToast(getString(R.string.stata_article_no_pass))
                return
            }
            val articleId = data.to?.article_info?.article_id ?: return
            val builder = WidgetEventFactory.Builder(context)
            builder.withTraceSource(getString("authorid")?.let {
                if (it == UserSession.getUserId()) {
                    PageShowType.my_homepage.name
                } else {
                    PageShowType.his_homepage.name
                }
            })
                .withItemCodeNumber(1)
                .putBundleValue("articleid", articleId)
                .open()
        }
    }

}
