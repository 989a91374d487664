/*
 * Shows ArticleNewVO items in rows of layout arg_item2_1 via data binding, each row drawn by its
 * cnArtView. Display settings are gathered first through with* setters that return the adapter, so
 * they chain and finish with build. Every time a row is bound, convert copies all stored settings
 * into cnArtView, applies them, and then binds the article with its index among data rows, so a
 * setting changed later only shows on rows bound after the change.
 */
package app.arg.home.adapter

import android.view.View
import app.databinding.ArticleItemBinding2
import app.feed.action.ArticleTopicListener
import com.blankj.utilcode.util.ColorUtils
import com.elveria.sheshu.R
import com.elveria.sheshu.http.module.ArticleNewVO
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.hjq.base.action.ClickAction

class ArticleItemAdapterAlt :
    BaseQuickAdapter<ArticleNewVO?, BaseDataBindingHolder<ArticleItemBinding2>>(R.layout.arg_item2_1) {

    /**
     * Margins, paddings and background default to 0 until set; convert forwards them as they are
     * to cnArtView for every row.
     */
    private var backGroundId = 0
    private var marginHorizontal = 0
    private var itemMarginTop = 0
    private var itemMarginBottom = 0
    private var paddingHorizontal = 0
    private var paddingVertical = 0
    var clickHandler: ClickAction? = null
    private var showViolation = false
    private var listener: ArticleTopicListener? = null
    /**
     * Keyword sent to cnArtView on every bind; being public, it can be assigned directly or
     * through withSearch.
     */
    var search = ""
    override fun convert(holder: BaseDataBindingHolder<ArticleItemBinding2>, item: ArticleNewVO?) {
        holder.dataBinding?.apply {
            bgWhite2.setBackgroundColor(ColorUtils.getColor(R.color.common_window_background_color))

            //设置为true
            cnArtView.visibility = View.VISIBLE
            //绑定数据
            cnArtView
                .setItemBackground(backGroundId)//背景
                .setSearchKeyword(search)//搜索关键词
                .setItemMarginHorizontal(marginHorizontal)
                .setItemMarginTop(itemMarginTop)
                .setItemMarginBottom(itemMarginBottom)
                .setItemPaddingHorizontal(paddingHorizontal)
                .setItemPaddingVertical(paddingVertical)
                .setShowViolation(showViolation)
                .setListener(listener)
                .applyStyles()
            // Header rows are subtracted so data rows count from 0: with two headers,
            // layoutPosition 5 gives index 3.
            val index = holder.layoutPosition - headerLayoutCount
            // Negative when the holder is in the header range or has no layout position (-1); the
            // row then has its styles applied but no article bound.
            if (index < 0) {
                return
            }
            // Although the list type permits null items, this assertion throws a
            // NullPointerException when the item is null.
            cnArtView.bindArticle(item!!, index)
        }

    }

    fun isShowViolation(): Boolean {
        return showViolation
    }

    fun getListener(): ArticleTopicListener? {
        return listener
    }

    fun withBackGroundId(backGroundId: Int): ArticleItemAdapterAlt {
        this.backGroundId = backGroundId
        return this
    }

    fun withItemMarginBottom(itemMarginBottom: Int): ArticleItemAdapterAlt {
        this.itemMarginBottom = itemMarginBottom
        return this
    }

    fun withItemMarginTop(itemMarginTop: Int): ArticleItemAdapterAlt {
        this.itemMarginTop = itemMarginTop
        return this
    }

    fun withMarginHorizontal(marginHorizontal: Int): ArticleItemAdapterAlt {
        this.marginHorizontal = marginHorizontal
        return this
    }

    fun withPaddingHorizontal(paddingHorizontal: Int): ArticleItemAdapterAlt {
        this.paddingHorizontal = paddingHorizontal
        return this
    }

    fun withPaddingVertical(paddingVertical: Int): ArticleItemAdapterAlt {
        this.paddingVertical = paddingVertical
        return this
    }

    fun withSearch(search: String): ArticleItemAdapterAlt {
        this.search = search
        return this
    }

    fun withShowViolation(showViolation: Boolean): ArticleItemAdapterAlt {
        this.showViolation = showViolation
        return this
    }

    fun withListener(listener: ArticleTopicListener?): ArticleItemAdapterAlt {
        this.listener = listener
        return this
    }

    /**
     * Only returns the adapter itself, ending a chain of with* calls without doing any further
     * setup.
     */
    fun build(): ArticleItemAdapterAlt {
        return this
    }

}
