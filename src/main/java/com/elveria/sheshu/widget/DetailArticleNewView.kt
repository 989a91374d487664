/*
 * A RelativeLayout that inflates a data-bound article card and fills it from an ArticleNewVO:
 * topic tags, expandable or keyword-highlighted content, formatted creation time, an image banner
 * and a follow button. Construction reads styled attributes into the margin, padding and expand
 * fields, then inflates the layout and applies those styles. bindData wires every click to the
 * optional ArticleTopicListener with the item position, and clicks do nothing while no listener is
 * set. The fluent setters only change fields, so style setters show only after applyStyles runs
 * again, and setKeyword only affects later bindData calls.
 */
package com.elveria.sheshu.widget

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.core.base.databinding.DetailArticleNewViewBinding
import app.session.UserSession
import app.feed.action.ArticleAction
import app.feed.action.ArticleTopicListener
import app.core.base.util.ArticleNavigator
import app.core.util.DateParser
import app.client.core.util.TimeFormatter
import app.ui.click.DebouncedClickListener
import com.elveria.sheshu.R
import com.elveria.sheshu.http.module.ArticleNewVO
import com.elveria.sheshu.http.module.ImginfoVO
import com.elveria.sheshu.http.module.TopicInfoVO
import com.elveria.sheshu.widget.banner.BannerView
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ConvertUtils
import java.util.regex.Pattern

class DetailArticleNewView @JvmOverloads constructor(
        private val mContext: Context,
        attrs: AttributeSet? = null
) : RelativeLayout(mContext, attrs) {
    private var itemMarginHorizontal = 0 // 每个条目margin左右边距
    private var itemMarginBottom = 0 // 每个条目margin底边距
    private var itemMarginTop = 0 // 每个条目margin顶边距
    private var itemPaddingHorizontal = 0 // 每个条目padding 横向
    private var itemPaddingVertical = 0 // 每个条目padding 垂直
    /**
     * Used as a drawable resource id in applyStyles; zero or less keeps the layout's own
     * background.
     */
    private var itemBackground = 0 // 每个条目背景
    private var needExpand = false // 文字是否要展开
    private var textExpend = false // 文字是否能展开
    private var showHotComment = false // 是否显示热门回复
    /**
     * Compiled as a regex when highlighting; null or empty makes bindData show the content
     * unhighlighted.
     */
    private var keyword: String? = ""
    private var listener: ArticleTopicListener? = null
    private var binding: DetailArticleNewViewBinding? = null
    /**
     * The article from the most recent bindData call, null until the first bind.
     */
    var articleNewVO: ArticleNewVO? = null
        private set
    /**
     * Only stored by setShowViolation and read by isShowViolation; nothing else in the view uses
     * it.
     */
    private var showViolation = false

    private fun inflateLayout(context: Context) {
        val inflater = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        // attachToRoot is false, so the root is added explicitly below with full width and content
        // height.
        binding = DataBindingUtil.inflate<DetailArticleNewViewBinding>(inflater, R.layout.detail_article_new_view, this, false)
        val MATCH_PARENT = LayoutParams.MATCH_PARENT
        val WRAP_CONTENT = LayoutParams.WRAP_CONTENT
        val layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        addView(binding!!.root, layoutParams)
        // Must run after binding is assigned, because applyStyles dereferences binding with !! and
        // would throw before inflation.
        applyStyles() // 应用样式
    }

    private fun readAttributes(attrs: AttributeSet?) {
        // Attributes are read by raw index into the CommonArticleView styleable, so the indices
        // must match that styleable's declaration order.
        val typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.CommonArticleView)
        itemMarginHorizontal = typedArray.getDimension(3, 0f).toInt()
        itemMarginBottom = typedArray.getDimension(2, 0f).toInt()
        // The top margin defaults to 12dp converted to pixels, so the top/bottom margin branch in
        // applyStyles runs even when no attribute is given.
        itemMarginTop = typedArray.getDimension(5,
                ConvertUtils.dp2px(12f).toFloat()).toInt()
        itemPaddingHorizontal = typedArray.getDimension(6, 0f).toInt()
        itemPaddingVertical = typedArray.getDimension(7, 0f).toInt()
        itemBackground = typedArray.getDimension(8, 0f).toInt()
        // Both expand flags and showHotComment default to true when the attribute is absent.
        needExpand = typedArray.getBoolean(15, true)
        textExpend = typedArray.getBoolean(0, true)
        showHotComment = typedArray.getBoolean(16, true)
        // The TypedArray must be recycled once its values are copied into fields.
        typedArray.recycle()
    }

    private fun notifyShare(vo: ArticleNewVO, position: Int) {
        if (listener != null) {
            listener!!.onArticleNewAction(ArticleAction.share, vo, position)
        }
    }

    private fun notifyArticleDetail(vo: ArticleNewVO, position: Int) {
        if (listener != null) {
            listener!!.onArticleNewAction(ArticleAction.toArticleDetail, vo, position)
        }
    }

    private fun notifyLocation(vo: ArticleNewVO) {
        if (listener != null) {
            // Location actions always report position 0, unlike the share and detail
            // notifications.
            listener!!.onArticleNewAction(ArticleAction.toLocation, vo, 0)
        }
    }

    fun getmListener(): ArticleTopicListener? {
        return listener
    }

    fun isShowViolation(): Boolean {
        return showViolation
    }

    /**
     * 设置样式
     */
    fun applyStyles() {
        if (itemBackground > 0) {
            binding!!.llItem.setBackgroundResource(itemBackground)
        }
        // Only positive values override; zero keeps the margins from the layout XML.
        if (itemMarginHorizontal > 0) {
            val llItemLayoutParams = binding!!.llItem.layoutParams as LayoutParams
            llItemLayoutParams.rightMargin = itemMarginHorizontal
            llItemLayoutParams.leftMargin = itemMarginHorizontal
            binding!!.llItem.layoutParams = llItemLayoutParams
        }
        // When either value is positive, both are written, so top 36px with bottom 0 also sets the
        // bottom margin to 0.
        if (itemMarginTop > 0 || itemMarginBottom > 0) {
            val llItemLayoutParams = binding!!.llItem.layoutParams as LayoutParams
            llItemLayoutParams.topMargin = itemMarginTop
            llItemLayoutParams.bottomMargin = itemMarginBottom
            binding!!.llItem.layoutParams = llItemLayoutParams
        }
        if (itemPaddingHorizontal > 0 || itemPaddingVertical > 0) {
            // The same horizontal value goes to left and right, and the same vertical value to top
            // and bottom.
            binding!!.llItem.setPadding(itemPaddingHorizontal, itemPaddingVertical, itemPaddingHorizontal, itemPaddingVertical)
        }
    }

    /**
     * 填充数据
     */
    fun bindData(vo: ArticleNewVO, position: Int) {
        // The binding variables are set first, so the layout's own expressions see this article
        // before the manual setup below.
        binding!!.article = vo
        binding!!.placeInfo = vo.place_info
        binding!!.authorUserInfo = vo.author_user_info
        binding!!.mapInfo = vo.map_info
        articleNewVO = vo
        // 标签
        if (vo.topic_info != null && vo.topic_info.size > 0) {
            val topicInfoVOList = vo.topic_info
            binding!!.articleTags.visibility = View.VISIBLE
            // A new adapter is built on each bind, so tags always reflect the current article's
            // topic list.
            binding!!.articleTags.adapter = object : TagAdapter<TopicInfoVO>(topicInfoVOList) {
                override fun getView(parent: FlowLayout?, position: Int, topicInfoVO: TopicInfoVO?): View {
                    val tagView: View = LayoutInflater.from(context).inflate(R.layout.tags_item_v2, parent, false)
                    val textView = tagView.findViewById<View?>(R.id.tv_tag) as TextView
                    if (topicInfoVO != null && topicInfoVO.name != null) {
                        textView.text = topicInfoVO.name
                    }
                    // Here position is the tag's index in the flow layout, shadowing bindData's
                    // position, so onTopicInfoAction receives the tag index.
                    textView.setOnClickListener { listener?.onTopicInfoAction(ArticleAction.tag, topicInfoVO, position) }
                    return tagView
                }
            }
        } else {
            binding!!.articleTags.visibility = View.GONE
        }
        // The expand flags are pushed on every bind, taking the values read from the attributes.
        binding!!.articleContent.setTextExpend(textExpend)
        binding!!.articleContent.setNeedExpend(needExpand)
        // 内容
        if (keyword == null || keyword!!.isEmpty() || vo.content.isEmpty()) {
            binding!!.articleContent.setContent(vo.content)
        } else {
            // The keyword is matched as a regex and each match is colored blue; for keyword "rain"
            // and content "rain, rain", spans cover 0–4 and 6–10.
            binding!!.articleContent.setText(highlightKeyword(Color.BLUE, vo.content, keyword))
        }
        // 时间
        binding!!.articleCreatedAt.setText(TimeFormatter.format(DateParser.parse(vo.created_at)))
        // 轮播图
        val imginfoVOList = vo.img_info
        // The banner is shown whenever img_info is non-null, including an empty list.
        if (imginfoVOList != null) {
            binding!!.banner.visibility = View.VISIBLE
            binding!!.banner.setDataList(imginfoVOList)
        } else {
            binding!!.banner.visibility = View.GONE
        }
        binding!!.banner.setOnItemViewClickListener(object : BannerView.OnItemViewClickListener {
            override fun onItemViewClick(pos: Int, iv: ImginfoVO, itemView: View) {
                // Opens the image viewer for this article starting at the tapped banner index.
                ArticleNavigator.openBannerImage(vo, context, pos)
            }
        })
        // DebouncedClickListener delivers repeated taps through onSingleClick, so follow is
        // reported via that callback.
        binding!!.isFollowed.setOnClickListener(object : DebouncedClickListener() {
            override fun onSingleClick(v: View?) {
                if (listener != null) {
                    listener!!.onArticleNewAction(ArticleAction.follow, vo, position)
                }
            }
        })
        // The follow button is hidden for the current user's own articles, where the author's
        // user_id equals the session's user id.
        if (vo.author_user_info != null && StringUtils.equals(vo.author_user_info!!.user_id, UserSession.currentUserId())) {
            binding!!.isFollowed.visibility = View.GONE
        }
        // The follow button is also hidden when the author's state is "deleted".
        if (vo.author_user_info != null && vo.author_user_info!!.state == "deleted") {
            binding!!.isFollowed.visibility = View.GONE
        }
        if (vo.author_user_info != null && StringUtils.equals(vo.author_user_info!!.user_id, UserSession.currentUserId())) {
            binding!!.isFollowed.visibility = View.GONE
        }
        binding!!.authorAvatar.setOnClickListener { listener?.onArticleNewAction(ArticleAction.toOtherPerson, vo, position) }
        binding!!.mapEntry.setOnClickListener { listener?.onArticleNewAction(ArticleAction.map, vo, position) }
        binding!!.authorName.setOnClickListener { listener?.onArticleNewAction(ArticleAction.toOtherPerson, vo, position) }
        // Tapping the card root or the content both open the article detail with the same
        // position.
        binding!!.root.setOnClickListener { notifyArticleDetail(vo, position) }
        binding!!.articleContent.setOnClickListener { notifyArticleDetail(vo, position) }
        // Location taps go through notifyLocation, which ignores the position.
        binding!!.locationView.setOnClickListener { notifyLocation(vo) }
    }

    /**
     * 是否显示违规
     *
     * @param showViolation
     * @return
     */
    fun setShowViolation(showViolation: Boolean): DetailArticleNewView {
        this.showViolation = showViolation
        // Each setter returns this so calls can be chained before bindData.
        return this
    }

    /**
     * 设置 item 外边距 底部
     *
     * @param itemMarginBottom
     * @return
     */
    fun setItemMarginBottom(itemMarginBottom: Int): DetailArticleNewView {
        this.itemMarginBottom = itemMarginBottom
        return this
    }

    /**
     * 设置item 外边距 左右
     *
     * @param margin
     * @return
     */
    fun setItemMarginHorizontal(margin: Int): DetailArticleNewView {
        itemMarginHorizontal = margin
        return this
    }

    /**
     * 设置 item 外边距 顶部
     *
     * @param margin
     * @return
     */
    fun setItemMarginTop(margin: Int): DetailArticleNewView {
        itemMarginTop = margin
        return this
    }

    /**
     * 设置item 内边距 左右
     *
     * @param padding
     * @return
     */
    fun setItemPaddingHorizontal(padding: Int): DetailArticleNewView {
        itemPaddingHorizontal = padding
        return this
    }

    /**
     * 设置item 内边距 上下
     *
     * @param padding
     * @return
     */
    fun setItemPaddingVertical(padding: Int): DetailArticleNewView {
        itemPaddingVertical = padding
        return this
    }

    /**
     * item 背景
     *
     * @param res
     * @return
     */
    fun setItemBackground(res: Int): DetailArticleNewView {
        itemBackground = res
        return this
    }

    /**
     * 设置关键词
     *
     * @param keyword
     */
    fun setKeyword(keyword: String?): DetailArticleNewView {
        this.keyword = keyword
        return this
    }

    /**
     * 设置数据
     *
     * @param article
     */
    fun setData(article: ArticleNewVO) {
        // Binds with position 0, so every listener callback from this view reports position 0.
        bindData(article, 0)
    }

    /**
     * 设置监听
     *
     * @param listener
     */
    fun setListener(listener: ArticleTopicListener?): DetailArticleNewView {
        this.listener = listener
        return this
    }

    companion object {
        /**
         * Colors every regex match of keyword in text with the given color and returns the
         * spannable; a keyword with regex metacharacters is treated as a pattern, not literal
         * text.
         */
        fun highlightKeyword(color: Int, text: String?, keyword: String?): SpannableString {
            val s = SpannableString(text)
            val p = Pattern.compile(keyword)
            var m = p.matcher(s)
            while (m.find()) {
                val start = m.start()
                val end = m.end()
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge of a match
                // from taking the color.
                s.setSpan(ForegroundColorSpan(color), start, end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            return s
        }
    }

    /**
     * This block sits after the property declarations, so their initializers run first and
     * readAttributes then overwrites them; readAttributes must precede inflateLayout because
     * applyStyles reads the fields it sets.
     */
    init {
        readAttributes(attrs)
        inflateLayout(mContext)
    }
}
