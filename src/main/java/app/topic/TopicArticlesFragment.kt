/*
 * A paged article list for one topic tab, built on the base article list fragment. The factory
 * stores the topic id, tab id and name as arguments, and the request reads them back together with
 * a city id. The response class and parser tell the base class how to turn the reply into list
 * items. A map refresh event reloads the list from its first page, and the tab id also picks the
 * page-tracking tag.
 */
package app.topic

import android.os.Bundle
import app.core.common.http.request.ApiRequest
import app.core.common.feature.topic.TopicTab
import app.manager.CityManager2
import app.home.article.BaseArticleListFragment
import app.map.card.ArticleAdapter
import app.misc.MapDynamicSignEvent
import com.elveria.sheshu.R
import com.elveria.sheshu.http.model.HttpData
import com.elveria.sheshu.http.request.topic.TagHotNewArticlesListApi
import com.elveria.sheshu.http.response.homepage.ArticlesNewListResponse
import com.elveria.sheshu.support.viewtracker.enums.PageShowType
import com.chad.library.adapter.base.BaseQuickAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TopicArticlesFragment : BaseArticleListFragment() {
    /**
     * Returns the opposite of the base setting; mapDetailTabRefreshEvent only receives events
     * while registration is on.
     */
    override fun isEventBusEnabled(): Boolean = !super.isEventBusEnabled()
    override fun createAdapter(): BaseQuickAdapter<*, *> {
        return ArticleAdapter(R.layout.article_item).apply {
            setItemBackground(R.drawable.bg_round_white_radius12)
            setListener(this@TopicArticlesFragment)
        }
    }

    override fun createRequest(): ApiRequest {
        return TagHotNewArticlesListApi(
            getInt("topic_id"), //话题
            getString("name"),  //查询名称
            getInt("id"),
            (CityManager2.getCityManager().cityList?.lastOrNull()?.id ?: 8)//城市ID
        )
    }

    override fun getDataClass(): Class<out HttpData<*>> = ArticlesNewListResponse::class.java

    /**
     * An unchecked cast that assumes the result has the type named by getDataClass.
     */
    override fun parseList(result: Any): MutableList<*>? = (result as ArticlesNewListResponse).data

    companion object {
        /** id：为了区分 [TopicTab] */
        fun newInstance(topicID: Int, id: Int, name: String?): TopicArticlesFragment {
            return TopicArticlesFragment().apply {
                arguments = Bundle().apply {
                    putInt("topic_id", topicID)
                    putInt("id", id)
                    putString("name", name)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun mapDetailTabRefreshEvent(event: MapDynamicSignEvent) {
        reloadFromStart()
    }

    override fun getListTag(): String? {
        val id = getInt("id")
        // Tab ids matching neither HOT nor NEW fall back to the base tag.
        return when (id) {
            TopicTab.HOT.index -> PageShowType.topic_hot_page.name
            TopicTab.NEW.index -> PageShowType.topic_new_page.name
            else -> super.getListTag()
        }
    }

    override fun hasTitleBar() = false

    override fun getErrorIconRes() = R.drawable.icon_null_pointer_mark_map

    override fun getErrorTextRes() = R.string.status_layout_no_data

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
