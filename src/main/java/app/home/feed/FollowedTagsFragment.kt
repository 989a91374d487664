/*
 * Lists the tags the signed-in user follows, filling in the hooks that BaseRecyclerFragment
 * drives. The request is built from the stored user id and ordered by "updated". Each response is
 * cast to FollowsTopicNewResponse, and its data feeds a TagAdapter. A FollowEvent restarts loading
 * from the first page. Tapping an item opens a widget event that carries the tag's name and topic
 * id.
 */
package app.home.feed

import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import com.elveria.sheshu.R
import com.elveria.sheshu.http.model.HttpData
import com.elveria.sheshu.http.module.topic.FollowsTagArticleVo
import com.elveria.sheshu.http.request.topic.FollowedTagsApis
import com.elveria.sheshu.http.response.personal.FollowsTopicNewResponse
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.ui.ArticleActionListener
import app.home.article.BaseRecyclerFragment
import app.core.common.http.request.ApiRequest
import app.manager.SpMangager
import app.ui.home.adapter.TagAdapter
import app.widget.event.WidgetEventFactory
import app.account.event.FollowEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FollowedTagsFragment : BaseRecyclerFragment(), ArticleActionListener {

    /**
     * Set on every parse, so it holds the most recently loaded page's full response and not just
     * its list.
     */
    private var topicResponse: FollowsTopicNewResponse? = null

    companion object {
        @JvmStatic
        fun newInstance(): FollowedTagsFragment {
            val fragment = FollowedTagsFragment()
            // An empty Bundle is attached so that arguments is non-null even though no values are
            // passed.
            fragment.arguments = Bundle()
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.common_pure_recycleview
    override fun hasTitleBar(): Boolean = false
    override fun getDataClass(): Class<out HttpData<*>> = FollowsTopicNewResponse::class.java
    override fun createAdapter(): BaseQuickAdapter<*, *> {
        return TagAdapter()
    }

    override fun createRequest(): ApiRequest {
        // The request is keyed to the user id held by SpMangager at the moment the base class asks
        // for a request.
        val userId: String = SpMangager.getUserId()
        val apis = FollowedTagsApis(userId)
        apis.setOrder_by("updated")
        return apis
    }

    override fun parseList(result: Any): List<*>? {
        val response = result as FollowsTopicNewResponse
        // Runs before the list is returned, so the stored response always matches the rows being
        // shown.
        this.topicResponse = response
        return response.data
    }

    override fun initView() {
        super.initView()
        setListBackground()
    }

    @DrawableRes
    override fun getErrorIconRes(): Int = R.drawable.icon_null_pointer_follow
    override fun getErrorTextRes(): Int = R.string.home_no_data

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(followEvent: FollowEvent?) {
        // Any follow or unfollow event reloads from the first page so the list matches the server.
        reloadFromStart()
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>, view: View, position: Int
    ) {
        // The item at the tapped position is cast to FollowsTagArticleVo, so this adapter's rows
        // must be of that type.
        this.trackTagClick(adapter.getItem(position) as FollowsTagArticleVo)
    }

    private fun trackTagClick(item: FollowsTagArticleVo?) {
        if (item != null) {
            WidgetEventFactory.Builder(getAttachActivity())
                .withItemCodeNumber(4)
                .putBundleValue("name", item.name)
                .putBundleValue("topic_id", item.topic_id)
                .open()
        }
    }

    override fun isEventBusEnabled(): Boolean {
        // Returns the negation of the base class's answer, so whether the FollowEvent handler is
        // registered depends on the inverse of the base default.
        return !super.isEventBusEnabled()
    }
}
