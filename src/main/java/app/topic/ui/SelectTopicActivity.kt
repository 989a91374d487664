/*
 * Lets the user pick at most three topics, from a recommended list or from keyword search results,
 * and hands the picks back to the caller. loadData fetches the recommended topics. Each edit to
 * the search box starts a keyword search. onSucceed sends every TopicsResponse to either the
 * recommend branch or the search branch, depending on isSearching. Picks live in selectedAdapter
 * as a tag flow. topicAdapter keeps its own set of marked names, which onTopicClick and removeTag
 * keep in step by topic name. Tags passed in through the "vo" argument show up as already
 * selected, and the right-title click posts the final list through EventBus before closing.
 */
package app.topic.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import com.blankj.utilcode.util.KeyboardUtils
import com.elveria.sheshu.R
import com.elveria.sheshu.http.module.TagVoList
import com.elveria.sheshu.http.module.TopicInfoVO
import com.elveria.sheshu.http.request.topic.TopicsApi
import com.elveria.sheshu.http.response.topic.TopicsResponse
import com.elveria.sheshu.widget.StatusLayout
import com.blankj.utilcode.util.StringUtils
import d.e.a.annotation.Timeout
import app.util.JsonUtils
import app.databinding.SelectTopicBinding
import app.home.article.BaseBindingFragment
import app.topic.model.TopicListHolder
import app.topic.select.SelectTopicAdapter
import app.topic.select.TopicTagFlowAdapter
import app.ui.StatusPage
import com.hjq.http.EasyLog
import com.hjq.http.config.IRequestApi
import org.greenrobot.eventbus.EventBus

class SelectTopicActivity : BaseBindingFragment<SelectTopicBinding>(), SelectTopicAdapter.TopicSelectListener,
    StatusPage {

    /**
     * Runs after every add or remove and at the end of initView, so the selected row is hidden
     * whenever the flow adapter is empty.
     */
    private fun updateSelectedVisibility() {
        if (selectedAdapter.count > 0) {
            binding.llSelected.visibility = View.VISIBLE
        } else {
            binding.llSelected.visibility = View.GONE
        }
    }

    /**
     * Every topic query goes through here, and each reply is parsed as TopicsResponse.
     */
    private fun requestTopics(api: TopicsApi) {
        requestDelete(api, TopicsResponse::class.java)
    }

    /**
     * The branch depends on isSearching when the reply arrives, not when the request was sent.
     * Non-search replies are cached in recommendList so that showRecommend can restore them later
     * without a new request.
     */
    override fun onSucceed(result: Any?, req: IRequestApi) {
        if (result is TopicsResponse) {
            if (isSearching) {
                if (result.total == 0) {
                    showEmptyResult()
                } else {
                    showRelatedTopics()
                    result.data?.let { topicAdapter.replaceData(it) }
                }
            } else {
                result.data?.let {
                    recommendList = it
                    topicAdapter.replaceData(recommendList)
                }
                // Only the first recommend reply marks the preselected tags. Each recommended
                // topic whose name equals a tag from the "vo" argument is added to topicAdapter's
                // selection, and later recommend loads do not mark them again.
                if (isFirstLoad) {
                    for (vo in recommendList) {
                        selectedTags?.let {
                            for (tag in it) {
                                if (vo.name == tag.name) {
                                    topicAdapter.addSelection(vo.name)
                                }
                            }
                        }
                    }
                    isFirstLoad = false
                }
            }
        }
    }

    private fun searchKeyword(string: String) {
        // This flag is set before the request so that onSucceed treats the reply as a search
        // result.
        isSearching = true
        val topicsApi = TopicsApi()
        topicsApi.keyword = string
        topicsApi.page_size = 20
        requestTopics(topicsApi)
    }

    /**
     * A topic counts as selected when its name matches, not when it is the same object. For
     * example, with the limit of 3 already reached, tapping an unselected fourth topic shows the
     * toast and returns with nothing else changed. Tapping one of the three removes it, and the
     * title becomes "完成(2)".
     */
    override fun onTopicClick(tagsVO: TopicInfoVO, position: Int) {
        var index = -1
        val tags = selectedAdapter.data
        if (null != tags && tags.size > 0) {
            for (i in tags.indices) {
                if (!StringUtils.equals(tags[i].name, tagsVO.name)) {
                    continue
                }
                index = i
                break
            }
        }
        if (index != -1) {
            selectedAdapter.removeAt(index)
        } else if (selectedAdapter.count >= maxCount) {
            showTextToast(String.format("不能超过%s个话题", maxCount))
            return
        } else {
            selectedAdapter.add(tagsVO)
        }
        updateSelectedVisibility()
        // The bound count and the right title are refreshed together, so both always show the same
        // number.
        binding.selectCount = selectedAdapter.count
        rightTitle = "完成" + "(${selectedAdapter.count})"
    }

    override fun getStatusLayout(): StatusLayout {
        return binding.slRvHint
    }

    /**
     * This one limit feeds topicAdapter, the bound selectMaxCount and the toast in onTopicClick.
     */
    private val maxCount: Int = 3

    /**
     * 已选中的标签
     */
    private var selectedTags: List<TopicInfoVO>? = null

    /**
     * 搜索by查询字段
     */
    private var isSearching: Boolean = false

    /**
     * 话题适配器
     */
    private lateinit var topicAdapter: SelectTopicAdapter

    /**
     * 选择的数据
     */
    private val selectedList = arrayListOf<TopicInfoVO>()

    /**
     * 选中的适配器
     */
    private lateinit var selectedAdapter: TopicTagFlowAdapter

    /**
     * Stays empty until the first non-search reply, so showRecommend called before that shows an
     * empty list.
     */
    private var recommendList = listOf<TopicInfoVO>()

    private var isFirstLoad: Boolean = true

    override fun initView() {
        topicAdapter = SelectTopicAdapter(getAttachActivity())
        topicAdapter.setClickListener(this)
        topicAdapter.setMaxCount(maxCount)

        binding.recyclerView.adapter = topicAdapter
        binding.selectMaxCount = maxCount
        // Only the search key is consumed (returns true). Empty text gives a toast instead of a
        // request, and every other action falls through with false.
        binding.ceSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //关闭软键盘
                KeyboardUtils.hideSoftInput(getAttachActivity())
                if (StringUtils.isEmpty(binding.ceSearch.text.toString())) {
                    showTextToast("请输入搜索内容")
                } else {
                    searchKeyword(binding.ceSearch.text.toString())
                }
                return@setOnEditorActionListener true
            }
            false
        }

        binding.ceSearch.addTextChangedListener(object : TextWatcher {
            // A search request goes out on every change that leaves text in the box. Clearing the
            // box switches back to the cached recommendations without any network call.
            override fun afterTextChanged(s: Editable) {
                val str: String = s.toString()
                EasyLog.print("afterTextChanged" + str)
                if (StringUtils.isEmpty(str)) {
                    //显示推荐话题.
                    isSearching = false
                    showRecommend()
                } else {
                    searchKeyword(binding.ceSearch.text.toString())
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        // The flow adapter is built over selectedList, starting out empty.
        selectedAdapter = TopicTagFlowAdapter(getAttachActivity(), selectedList)
        binding.selectTags.adapter = selectedAdapter
        binding.selectTags.setOnTagClickListener { view, position, parent ->
            val item = selectedAdapter.getItem(position)
            removeTag(item, topicAdapter)
            selectedAdapter.removeAt(position)
            updateSelectedVisibility()
            if (selectedAdapter.count == 0) {
                rightTitle = "完成"
            }
            binding.selectCount = selectedAdapter.count
            rightTitle = "完成" + "(${selectedAdapter.count})"
            true
        }

        binding.llCreate.visibility = View.GONE
        binding.llCreate.setOnClickListener { }

        //刷新默认数据回显
        getStringArg("vo")?.let {
            JsonUtils.fromJson(it, TagVoList::class.java)?.let {
                if (it.tagsVOs != null) {
                    selectedTags = it.tagsVOs
                }
            }
        }
        // The count and the title are set only when at least one tag was passed in; otherwise the
        // title keeps its default.
        selectedTags?.let {
            if (it.size > 0) {
                selectedAdapter.addAll(it)
                //初始化计算数量
                binding.selectCount = selectedAdapter.count
                rightTitle = "完成" + "(${selectedAdapter.count})"
            }
        }
        updateSelectedVisibility()
    }

    /**
     * Clears the mark on the first row whose name matches and redraws only that row. If the
     * current list (for example, search results) has no such row, removeSelection is not called at
     * all.
     */
    fun removeTag(delTagsVo: TopicInfoVO, adapter: SelectTopicAdapter) {
        val tags = adapter.data
        if (tags != null && tags.isNotEmpty()) {
            var index = -1
            for (i in tags.indices) {
                if (StringUtils.equals(tags[i].name, delTagsVo.name)) {
                    index = i
                    adapter.removeSelection(delTagsVo.name, false)
                    break
                }
            }
            if (index != -1) {
                adapter.notifyItemChanged(index)
            }
        }
    }

    fun showEmptyResult() {
        // Puts the typed query into tvName, hides the list and shows the status layout with the
        // no-data image and text.
        binding.tvName.text = binding.ceSearch.text.toString()
        binding.tvRelativeRecommend.visibility = View.GONE
        binding.recyclerView.visibility = View.GONE
        binding.slRvHint.visibility = View.VISIBLE
        showStatus(R.drawable.icon_null_pointer_topic, R.string.no_search_data, null)
    }

    fun showRecommend() {
        binding.recyclerView.visibility = View.VISIBLE
        // Puts back the cached recommendations in place of any search results that were showing.
        topicAdapter.replaceData(recommendList)
        binding.slRvHint.visibility = View.GONE
        binding.tvRelativeRecommend.visibility = View.VISIBLE
        binding.tvRelativeRecommend.text = "推荐话题"
    }

    fun showRelatedTopics() {
        binding.recyclerView.visibility = View.VISIBLE
        binding.slRvHint.visibility = View.GONE
        binding.tvRelativeRecommend.visibility = View.VISIBLE
        binding.tvRelativeRecommend.text = "相关话题"
    }

    /**
     * The first load sends no keyword, so isSearching stays false and the reply fills
     * recommendList.
     */
    override fun loadData() {
        val topicsApi = TopicsApi()
        topicsApi.page_size = 20
        requestTopics(topicsApi)
    }

    override fun onLeftClick(view: View) {
        finishActivity()
    }

    @Timeout
    override fun onRightClick(view: View) {
        // Posts the current flow data, wrapped in TopicListHolder, before the page closes.
        EventBus.getDefault().post(TopicListHolder(selectedAdapter.data))
        finishActivity()
    }

    // StatusPage and AppFragment both bring an onRetry; this page has no retry of its own.
    override fun onRetry() {
        // Kotlin requires an explicit override here, so it names the BaseBindingFragment
        // implementation to run.
        super<BaseBindingFragment>.onRetry()
    }

    override fun isImmersionEnabled(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.select_topic_act
    }
}
