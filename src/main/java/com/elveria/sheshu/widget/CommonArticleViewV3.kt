/*
 * Renders one article card: construction reads XML attributes, inflates a data-bound layout into
 * this view and applies those attributes as margins, padding, backgrounds and visibility.
 * bindArticle, or setData with position 0, then fills the binding from an ArticleNewVO, builds the
 * topic tags, optional keyword highlighting and the image grid, and wires the click handlers. Each
 * click becomes an ArticleAction sent, with the article and position, to the listener given to
 * setListener. The style setters only store values, so applyStyles has to run again for them to
 * show, and setSearchKeyword only affects binds made after it.
 */
package com.elveria.sheshu.widget

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.core.util.DateParser
import app.text.TextHighlighter
import app.client.core.util.TimeFormatter
import app.databinding.CommonArticleViewBinding3
import app.feed.action.ArticleAction
import app.feed.action.ArticleTopicListener
import com.elveria.sheshu.R
import com.elveria.sheshu.http.module.ArticleNewVO
import com.elveria.sheshu.http.module.TopicInfoVO
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import common.util.DensityUtils
import com.lzy.ninegrid.ImageInfo
import com.lzy.ninegrid.preview.ImagePagerAdapter

class CommonArticleViewV3 @JvmOverloads constructor(
    private val mContext: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(mContext, attrs) {
    private var itemMarginBottom = 0       // 文章item的marginBottom
    private var itemMarginHorizontal = 0   // 文章item的marginHorizontal
    private var itemMarginTop = 0          // 文章item的marginTop
    private var itemPaddingHorizontal = 0  // 文章item的paddingHorizontal
    private var itemPaddingVertical = 0    // 文章item的paddingVertical
    private var itemBackground = 0         // 文章item的背景
    private var followVisibility = false        // 文章是否有关注按钮
    private var moreVisibility = false          // 文章是否有更多按钮
    private var likeCommentShareVisibility = false  // 文章赞,评论,分享 数据
    private var lineVisibility = false          // 文章是否有分段线
    private var lineBackground = 0         // 文章分段线背景
    private var lineHeight = 0             // 文章分段线高度
    private var lineMarginTop = 0          // 文章分段线顶部边距

    private var epNeedExpand = false            // 文章内容是否需要展开收起功能
    private var epExpandJump = false            // 文章内容是否可以跳转
    private var showHotComment = false          // 展示热评
    private var mListener // 点击事件监听
            : ArticleTopicListener? = null
    /**
     * Stays null until inflateLayout runs in init, so every binding!! below depends on
     * construction having finished.
     */
    private var binding: CommonArticleViewBinding3? = null
    private var showViolation = false
    /**
     * A null or empty keyword turns search highlighting off in bindArticle.
     */
    private var searchKeyword: String? = ""

    /**
     * This block comes after the property initializers, which run first in textual order, so the
     * attribute values read here are not overwritten by the defaults. readAttributes must also run
     * before inflateLayout, because inflateLayout ends in applyStyles, which reads these fields.
     */
    init {
        readAttributes(attrs) // 初始化动态属性
        inflateLayout(mContext) // 动态加载布局
    }

    private fun inflateLayout(context: Context) {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is false, so the root is added separately on the next lines with
        // MATCH_PARENT width and WRAP_CONTENT height.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.common_article_view_v3, this, false)
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        addView(binding!!.root, layoutParams)
        applyStyles() // 应用动态属性样式
    }

    private fun readAttributes(attrs: AttributeSet?) {
        // The TypedArray is read by position in the CommonArticleView styleable array, so
        // reordering that declaration changes which value lands in which field; recycle at the end
        // returns the array.
        val attributes = mContext.obtainStyledAttributes(
            attrs,
            R.styleable.CommonArticleView
        )
        // 读取自定义属性
        itemMarginHorizontal =
            attributes.getDimension(3, 0f).toInt()
        itemMarginBottom =
            attributes.getDimension(2, 0f).toInt()
        // Unlike most fields, itemMarginTop and lineHeight fall back to DensityUtils.w(12f)
        // instead of 0 when the attribute is missing.
        itemMarginTop =
            attributes.getDimension(5, DensityUtils.w(12f)).toInt()
        itemPaddingHorizontal =
            attributes.getDimension(6, 0f).toInt()
        itemPaddingVertical =
            attributes.getDimension(7, 0f).toInt()
        itemBackground =
            attributes.getDimension(8, 0f).toInt()
        followVisibility =
            attributes.getBoolean(1, false)
        // More button, like/comment/share row, expand, expand-jump and hot comment all default to
        // true; follow and line default to false.
        moreVisibility =
            attributes.getBoolean(14, true)
        likeCommentShareVisibility =
            attributes.getBoolean(9, true)
        lineVisibility =
            attributes.getBoolean(13, false)
        lineBackground =
            attributes.getDimension(11, 0f).toInt()
        lineHeight = attributes.getDimension(12, DensityUtils.w(12f)).toInt()
        lineMarginTop =
            attributes.getDimension(10, 0f).toInt()

        epNeedExpand = attributes.getBoolean(15, true)
        epExpandJump = attributes.getBoolean(0, true)
        showHotComment = attributes.getBoolean(16, true)
        attributes.recycle()
    }

    private fun notifyShare(article: ArticleNewVO, position: Int) {
        if (mListener != null) {
            mListener!!.onArticleNewAction(ArticleAction.share, article, position)
        }
    }

    private fun notifyArticleDetail(article: ArticleNewVO, position: Int) {
        if (mListener != null) {
            mListener!!.onArticleNewAction(ArticleAction.toArticleDetail, article, position)
        }
    }

    private fun notifyLocation(article: ArticleNewVO) {
        if (mListener != null) {
            mListener!!.onArticleNewAction(ArticleAction.toLocation, article, 0)
        }
    }

    fun getmListener(): ArticleTopicListener? {
        return mListener
    }

    fun isShowViolation(): Boolean {
        return showViolation
    }

    /**
     * Size and background values are applied only when positive, so 0 keeps whatever the layout
     * XML set. Runs once at construction and must be called again after any set* style setter.
     */
    fun applyStyles() {
        // item 背景
        if (itemBackground > 0) {
            binding!!.llItem.setBackgroundResource(itemBackground)
        }
        // item 左右间隔
        if (itemMarginHorizontal > 0) {
            // The casts assume llItem and vLine sit directly inside a RelativeLayout in the
            // inflated layout; any other parent type makes the cast throw.
            val mLayoutParams = binding!!.llItem.layoutParams as LayoutParams
            mLayoutParams.rightMargin = itemMarginHorizontal
            mLayoutParams.leftMargin = itemMarginHorizontal
            binding!!.llItem.layoutParams = mLayoutParams
        }
        // 修改下 item 间间隔
        if (itemMarginTop > 0 || itemMarginBottom > 0) {
            val mLayoutParams = binding!!.llItem.layoutParams as LayoutParams
            mLayoutParams.topMargin = itemMarginTop
            mLayoutParams.bottomMargin = itemMarginBottom
            binding!!.llItem.layoutParams = mLayoutParams
        }
        // item 的上下 = paddingV , 左右 = paddingH
        if (itemPaddingHorizontal > 0 || itemPaddingVertical > 0) {
            binding!!.llItem.setPadding(
                itemPaddingHorizontal,
                itemPaddingVertical,
                itemPaddingHorizontal,
                itemPaddingVertical
            )
        }
        // 控制更多按钮的显示与否
        if (moreVisibility) {
            binding!!.ivMore.visibility = VISIBLE
        } else {
            binding!!.ivMore.visibility = GONE
        }
        // 控制 赞,评论,分享 这个布局的显示与否
        if (likeCommentShareVisibility) {
            binding!!.llLikeComment.visibility = VISIBLE
        } else {
            binding!!.llLikeComment.visibility = GONE
        }
        //控制 line 线的显示与否
        if (lineVisibility) {
            binding!!.vLine.visibility = VISIBLE
        } else {
            binding!!.vLine.visibility = GONE
        }
        //line 线背景
        if (lineBackground > 0) {
            binding!!.vLine.setBackgroundResource(lineBackground)
        }
        //line 线高度
        if (lineHeight > 0) {
            val layoutParams = binding!!.vLine.layoutParams as LayoutParams
            layoutParams.height = lineHeight
            binding!!.vLine.layoutParams = layoutParams
        }
        //line 线顶部边距
        if (lineMarginTop > 0) {
            val layoutParams = binding!!.vLine.layoutParams as LayoutParams
            layoutParams.topMargin = lineMarginTop
            binding!!.vLine.layoutParams = layoutParams
        }
        // 热评
        if (!showHotComment) {
            binding!!.tvHotComment.visibility = GONE
        }
    }

    /**
     * Every view state this method touches is set on both branches or reset first, so binding a
     * new article into the same view leaves no state from the previous one.
     */
    fun bindArticle(articleVO: ArticleNewVO, position: Int) {
        binding!!.setArticleNewVO(articleVO)
        binding!!.setPlaceInfoVO(articleVO.place_info)
        binding!!.setUserInfoVO(articleVO.author_user_info)
        binding!!.setMapMyListVo(articleVO.map_info)
        //标签
        val topic_info = articleVO.topic_info
        // A null or empty topic list hides the tag row.
        if (topic_info != null && topic_info.size > 0) {
            binding!!.articleTags.visibility = VISIBLE
            binding!!.articleTags.adapter = object : TagAdapter<TopicInfoVO?>(topic_info) {
                // This position parameter shadows the article position, so a tag click reports the
                // tag's index in topic_info, not the card's position.
                override fun getView(parent: FlowLayout?, position: Int, t: TopicInfoVO?): View {
                    val inflate = LayoutInflater.from(context).inflate(R.layout.tags_item_v2, parent, false)
                    val tvTag = inflate.findViewById<TextView>(R.id.tv_tag)!!
                    // When the topic or its name is null, the tag keeps the text from
                    // tags_item_v2.
                    t?.name?.apply { tvTag.text = this }
                    tvTag.setOnClickListener {
                        if (mListener != null) {
                            mListener!!.onTopicInfoAction(ArticleAction.tag, t, position)
                        }
                    }
                    return inflate
                }
            }
        } else {
            binding!!.articleTags.visibility = GONE
        }
        //文章内容展开设置
        binding!!.articleContent.setTextExpend(epExpandJump)
        binding!!.articleContent.setNeedExpend(epNeedExpand)
        // Highlighting needs both a keyword and non-empty content; with keyword "x" and empty
        // content, the title is also shown plain even if it contains "x".
        if (!searchKeyword.isNullOrEmpty() && articleVO.content.isNotEmpty()) {
            // Context.getColor(int) exists from API 23 (M); older devices get the same color
            // through Resources.getColor.
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
                binding!!.articleTitle.text = TextHighlighter.highlight(context.getColor(R.color.search_text_color), articleVO.title,searchKeyword)
                binding!!.articleContent.setHighlightContent(articleVO.content,searchKeyword,context.getColor(R.color.search_text_color))
            }else{
                binding!!.articleTitle.text = TextHighlighter.highlight(context.resources.getColor(R.color.search_text_color), articleVO.title,searchKeyword)
                binding!!.articleContent.setHighlightContent(articleVO.content,searchKeyword,context.resources.getColor(R.color.search_text_color))
            }

        } else
        {
            binding!!.articleTitle.text = articleVO.title
            binding!!.articleContent.setContent(articleVO.content)
        }
        //是否展示违规
        binding!!.rvViolation.visibility = GONE
        if (articleVO.state == ArticleNewVO.state.no_pass.name) {
            binding!!.rvViolation.visibility = VISIBLE
        }
        // 热评
        binding!!.tvHotComment.visibility = GONE
        // created_at is parsed by DateParser and then turned into display text by TimeFormatter.
        binding!!.articleCreatedAt.text = TimeFormatter.format(DateParser.parse(articleVO.created_at))
        //多图
        val img_info = articleVO.img_info
        // A non-null but empty img_info still shows the grid, with an adapter holding no images.
        if (img_info != null) {
            binding!!.nineGridView.visibility = VISIBLE
            val imageInfo: MutableList<ImageInfo> = ArrayList()
            val imgStr: MutableList<String> = ArrayList()
            for (imginfoVO in img_info) {
                val url = imginfoVO.url
                // Entries without a url are skipped, which keeps imageInfo and imgStr the same
                // length and order; urls [a, null, b] give two images, a and b.
                if (url == null) {
                    continue
                }
                val info = ImageInfo()
                info.thumbnailUrl = url
                imgStr.add(url)
                info.bigImageUrl = url
                imageInfo.add(info)
            }
            binding!!.nineGridView.setAdapter(ImagePagerAdapter(context, imageInfo, imgStr))
        } else {
            binding!!.nineGridView.visibility =GONE
        }
        /******点赞 评论 分享***********/
        //点赞
        binding!!.rlLike.setOnClickListener {
            mListener?.onArticleNewAction(ArticleAction.like,articleVO,position)
        }

        //更多
        binding!!.ivMore.setOnClickListener {
            mListener?.onArticleNewAction(ArticleAction.more,articleVO,position)
        }

        //点击地图
        binding!!.llMapBg.setOnClickListener {
            mListener?.onArticleNewAction(ArticleAction.map,articleVO,position)
        }
        binding!!.authorAvatarUrl.setOnClickListener {
            mListener?.onArticleNewAction(ArticleAction.toOtherPerson,articleVO,position)
        }
        binding!!.authorUsername.setOnClickListener {
            mListener?.onArticleNewAction(ArticleAction.toOtherPerson,articleVO,position)
        }
        binding!!.llPlaceBg.setOnClickListener {
            mListener?.onArticleNewAction(ArticleAction.toLocation,articleVO,position)
        }
        //评论
        binding!!.rlComment.setOnClickListener {
            mListener?.onArticleNewAction(ArticleAction.comment,articleVO,position)
        }
        //分享
        binding!!.rlShareCount.setOnClickListener {
            notifyShare(articleVO,position)
        }
        binding!!.ivShareCount.setOnClickListener {
            notifyShare(articleVO,position)
        }
        // Clicks on the whole card and on the content view both open the article detail.
        binding!!.root.setOnClickListener {
            notifyArticleDetail(articleVO,position)
        }
        binding!!.articleContent.setOnClickListener {
            notifyArticleDetail(articleVO,position)
        }
    }

    fun setShowViolation(showViolation: Boolean): CommonArticleViewV3 {
        this.showViolation = showViolation
        return this
    }



    /**
     * Like the other style setters, this only stores the value; call applyStyles afterwards to see
     * it.
     */
    fun setItemMarginBottom(itemMarginBottom: Int): CommonArticleViewV3 {
        this.itemMarginBottom = itemMarginBottom
        return this
    }

    fun setItemMarginHorizontal(itemMarginHorizontal: Int): CommonArticleViewV3 {
        this.itemMarginHorizontal = itemMarginHorizontal
        return this
    }

    fun setItemMarginTop(itemMarginTop: Int): CommonArticleViewV3 {
        this.itemMarginTop = itemMarginTop
        return this
    }

    fun setItemPaddingHorizontal(itemPaddingHorizontal: Int): CommonArticleViewV3 {
        this.itemPaddingHorizontal = itemPaddingHorizontal
        return this
    }

    fun setItemPaddingVertical(itemPaddingVertical: Int): CommonArticleViewV3 {
        this.itemPaddingVertical = itemPaddingVertical
        return this
    }

    fun setItemBackground(itemBackground: Int): CommonArticleViewV3 {
        this.itemBackground = itemBackground
        return this
    }

    /**
     * Must be called before bindArticle or setData; it does not redraw an article that is already
     * bound.
     */
    fun setSearchKeyword(keyword:String?):CommonArticleViewV3{
        this.searchKeyword = keyword
        return this
    }

    /**
     * Binds with position 0, so every action from this card reports position 0.
     */
    fun setData(articleVO: ArticleNewVO) {
        bindArticle(articleVO,0)
    }
    /**
     * Passing null turns every click into a no-op, because each handler checks for a listener
     * before sending an action.
     */
    fun setListener(mListener: ArticleTopicListener?): CommonArticleViewV3 {
        this.mListener = mListener
        return this
    }
}
