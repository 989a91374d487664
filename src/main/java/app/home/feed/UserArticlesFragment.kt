/*
 * Shows the article list of one author, whose id comes from the "authorid" argument. The base list
 * fragment drives the calls. It asks this class for a UserArticlesListApi keyed to that id, casts
 * each response to ArticlesNewListResponse, and passes its data to an ArticleAdapter that reports
 * item actions back to this fragment. The list tag tells the viewer's own page from another
 * user's. Events on the main thread reload from the first page when an ArticleHolder arrives, or
 * when a TabChangeEvent reports index 3.
 */
package app.home.feed

import android.os.Bundle
import com.elveria.sheshu.R
import com.elveria.sheshu.http.model.HttpData
import com.elveria.sheshu.http.request.homepage.UserArticlesListApi
import com.elveria.sheshu.http.response.homepage.ArticlesNewListResponse
import com.elveria.sheshu.support.viewtracker.enums.PageShowType
import com.chad.library.adapter.base.BaseQuickAdapter
import app.home.article.BaseArticleListFragment
import app.core.common.http.request.ApiRequest
import com.blankj.utilcode.util.ConvertUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.manager.SpMangager
import d.e.a.j.l.model.ArticleHolder
import app.map.card.ArticleAdapter
import app.home.city.ArticleRefreshEvent
import app.home.city.TabChangeEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UserArticlesFragment : BaseArticleListFragment() {

    companion object {
        @JvmStatic
        fun newInstance(userId: String, isSHowWeigui: Boolean): UserArticlesFragment {
            val fragment = UserArticlesFragment()
            val bundle = Bundle()
            bundle.putString("authorid", userId)
            // The flag is stored under "state"; newInstanceWithType writes the same two keys and
            // adds "type".
            bundle.putBoolean("state", isSHowWeigui)
            fragment.arguments = bundle
            return fragment
        }

        @JvmStatic
        fun newInstanceWithType(userId: String, type: Int, isSHowWeigui: Boolean): UserArticlesFragment {
            val fragment = UserArticlesFragment()
            val bundle = Bundle()
            bundle.putString("authorid", userId)
            bundle.putInt("type", type)
            bundle.putBoolean("state", isSHowWeigui)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.new_common_recycleview
    override fun hasTitleBar(): Boolean = false
    /**
     * Compares the author id with the stored user id. For example, authorid "42" with stored id
     * "42" gives my_homepage, and "42" with "7" gives his_homepage. A missing authorid also falls
     * back to my_homepage.
     */
    override fun getListTag(): String? {
        val userId = getString("authorid")
        return if (userId != null) {
            if (userId == SpMangager.getUserId()) {
                PageShowType.my_homepage.name
            } else {
                PageShowType.his_homepage.name
            }
        } else {
            PageShowType.my_homepage.name
        }
    }

    override fun getDataClass(): Class<out HttpData<*>> = ArticlesNewListResponse::class.java
    override fun createRequest(): ApiRequest {
        // The author id is read from arguments on each request, so refresh and load-more always
        // target the same author.
        return UserArticlesListApi().setUserId(getString("authorid"))
    }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        val adapter = ArticleAdapter(R.layout.article_item)
        // 16dp is converted to pixels here, so the spacing scales with screen density.
        adapter.setItemSpacing(ConvertUtils.dp2px(16.0f))
        adapter.itemBackground = R.drawable.bg_round_white_radius12
        // The fragment receives the adapter's article actions through the listener interface it
        // inherits.
        adapter.setActionListener(this)
        return adapter
    }

    override fun parseList(result: Any): List<*>? {
        return (result as ArticlesNewListResponse).data
    }

    override fun getDividerSize(): Int = R.drawable.drawable_itemdecoration_new
    override fun showContent() {
        // Shows the empty-widget icon and text through showStatus, with null as the third
        // argument.
        showStatus(R.drawable.icon_null_pointer_dynmicwidget, R.string.dynmicwidget_no_data, null)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        super.onRefresh(refreshLayout)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        super.onLoadMore(refreshLayout)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(articleHolder: ArticleHolder?) {
        reloadFromStart()
    }

    override fun isEventBusEnabled(): Boolean {
        // Returns the negation of the base class's answer, and that answer decides whether the
        // event handlers below are registered.
        return !super.isEventBusEnabled()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(articleRefreshEvent: ArticleRefreshEvent?) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(tabChangeEvent: TabChangeEvent) {
        // Only a change to tab index 3 triggers a reload; every other index is ignored.
        if (tabChangeEvent.tabIndex == 3) {
            reloadFromStart()
        }
    }
}
