/*
 * Builds a search screen fragment. A topic list fetched in initData fills a RecyclerView, and a
 * tag row shows past keywords read from saved search history. Every search path ends in
 * performSearch, which stores the keyword and opens the result page: the keyboard search action, a
 * history tag tap and a topic row tap. The keywords and tagAdapter fields are set together by
 * loadHistory and read by updateHistoryVisibility, so the tag view only receives an adapter built
 * from the current list. History is reloaded on each resume, so keywords saved before leaving the
 * screen appear on return.
 */
package app.search.ui

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.manager.CityManager2
import app.databinding.SearchActBinding
import com.zhy.view.flowlayout.TagAdapter
import app.home.article.BaseBindingFragment
import com.hjq.http.config.IRequestApi
import lib.base.BaseRecyclerAdapter
import app.search.SeeAdapter
import app.search2.getSearchHistory
import app.search2.saveSearchHistory
import app.util.StatusBarHelper
import app.widget.event.WidgetEventFactory
import com.blankj.utilcode.util.KeyboardUtils
import com.elveria.sheshu.R
import com.elveria.sheshu.http.module.TopicInfoVO
import com.elveria.sheshu.http.module.database.SearchVO
import com.elveria.sheshu.http.request.topic.TopicsApi
import com.elveria.sheshu.http.response.topic.TopicsResponse
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagFlowLayout
import com.blankj.utilcode.util.StringUtils

class SearchActivity : BaseBindingFragment<SearchActBinding>(), BaseRecyclerAdapter.OnItemClickListener {

    private var topicAdapter: SeeAdapter? = null
    private var tagAdapter: TagAdapter<String>? = null
    private var keywords: MutableList<String>? = null

    /**
     * Inflates one tag view per keyword; an empty keyword leaves the TextView showing whatever
     * text the layout gives it.
     */
    class HistoryTagAdapter(list: List<String>?, val activity: SearchActivity) : TagAdapter<String>(list) {
        override fun getView(parent: FlowLayout, position: Int, string: String): View {
            val view = LayoutInflater.from(activity.context).inflate(R.layout.search_tags_item, parent, false)
            val tv = view.findViewById<TextView>(R.id.tv_tag)!!
            if (!StringUtils.isEmpty(string)) {
                tv.text = string
            }
            return view
        }
    }

    override fun isImmersionEnabled(): Boolean = !super.isImmersionEnabled()

    /**
     * Only TopicsResponse results are handled. topicAdapter is created in initView, which must run
     * before a response arrives or the non-null assertion throws.
     */
    override fun onSucceed(o: Any?, req: IRequestApi) {
        if (o is TopicsResponse) {
            topicAdapter!!.replaceData(o.getData())
        }
    }

    override fun getLayoutId(): Int = R.layout.search_act

    override fun initView() {
        StatusBarHelper.setTitleBar(this, binding!!.vBar)

        // Creating the adapter only once keeps its data and click listener across view rebuilds,
        // while the current RecyclerView is still rebound to it on the next line.
        if (topicAdapter == null) {
            topicAdapter = SeeAdapter(getAttachActivity())
            topicAdapter!!.setOnItemClickListener(this)
        }
        binding!!.recyclerView.adapter = topicAdapter
        binding!!.toolbarBack.setOnClickListener { finish() }
        binding!!.ceSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Any other editor action returns false, so the editor's default handling still
                // runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideSoftInput(getAttachActivity())

                    val input = binding?.ceSearch?.text?.toString()?.trim()
                    // The input was trimmed, so whitespace-only text such as "  " counts as empty
                    // here: it shows a toast and clears the field instead of searching.
                    if (StringUtils.isEmpty(input)) {
                        showTextToast("请输入搜索内容")
                        binding?.ceSearch?.setText("")
                        return true
                    }

                    val value = binding?.ceSearch?.text?.toString()
                    value?.let {
                        performSearch(it.trim())
                    }
                    return true
                }
                return false
            }
        })

        binding!!.searchTags.setOnTagClickListener(object : TagFlowLayout.OnTagClickListener {
            override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
                // The keyword is read from whichever adapter is currently set on the tag view, so
                // it matches the tags shown.
                val s = binding!!.searchTags.adapter.getItem(position) as String
                performSearch(s.trim())
                return false
            }
        })

        binding!!.ivSearchDelete.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The keyword list is emptied and the history row hidden only when the requery
                // after deletion returns null or empty; otherwise the screen is left unchanged.
                CityManager2.getInstance().deleteAll()

                val searchHistorys = CityManager2.getInstance().queryAll()
                if (searchHistorys == null || searchHistorys.isEmpty()) {
                    showResToast(R.string.del_success)

                    keywords = ArrayList<String>()
                    updateHistoryVisibility()
                }
            }
        })
    }

    override fun initData() {
        // Asks for a single page of ten topics to fill the list.
        val topicsApi = TopicsApi()
        topicsApi.setPage_size(10)
        requestDelete(topicsApi, TopicsResponse::class.java)

        loadHistory()
    }

    override fun onResume() {
        super.onResume()

        loadHistory()
    }

    // Saves the keyword to the history and opens the search result page
    private fun performSearch(keyword: String) {
        // Each saved keyword is stamped with the current time in milliseconds.
        val save = SearchVO()
        save.setKeyword(keyword)
        save.setSearchTime(System.currentTimeMillis())
        saveSearchHistory(save)

        WidgetEventFactory.Builder(getAttachActivity())
            .withItemCodeNumber(3)
            .putBundleValue("text", save.keyword)
            .open()
        // Clearing the field means the search box is empty when the user comes back from the
        // result page.
        binding?.ceSearch?.setText("")
    }

    fun loadHistory() {
        val searchHistorys = getSearchHistory()
        // A null history leaves keywords, tagAdapter and visibility as they were. An empty history
        // yields an empty list, which hides the history row.
        if (searchHistorys != null) {
            val list = ArrayList<String>()
            for (searchVO in searchHistorys) {
                list.add(searchVO.keyword)
            }
            keywords = list
            // A fresh adapter is built on each load, but it is attached to the tag view only in
            // the non-empty branch of updateHistoryVisibility.
            tagAdapter = HistoryTagAdapter(list, this@SearchActivity)
            updateHistoryVisibility()
        }
    }

    private fun updateHistoryVisibility() {
        // The history header and the tag view are hidden together for null or empty keywords, for
        // example right after all history is deleted.
        if (keywords == null || keywords!!.size <= 0) {
            binding!!.llSearchHistory.setVisibility(View.GONE)
            binding!!.searchTags.setVisibility(View.GONE)
        } else {
            binding!!.llSearchHistory.setVisibility(View.VISIBLE)
            binding!!.searchTags.setVisibility(View.VISIBLE)
            binding!!.searchTags.adapter = tagAdapter
        }
    }

    override fun onItemClick(recyclerView: RecyclerView, itemView: View, position: Int) {
        // Rows whose item or name is null are ignored. A topic name is trimmed and searched just
        // like typed input.
        val item = topicAdapter!!.getItem(position) as TopicInfoVO?
        if (item != null) {
            val name = item.name
            if (name != null) {
                performSearch(name.trim())
            }
        }
    }
}
