/*
 * Binds a list of ArticleNewVO items into rows of layout arg_item2_1 through data binding, handing
 * each row to its cnArtView. Styling and behaviour values are first stored by the chained with*
 * setters, each returning the adapter so calls can be strung together and ended with build. On
 * every bind, convert pushes all stored values into cnArtView, applies them, then binds the
 * article at its position among data rows, so values changed later only reach rows bound
 * afterwards.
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

class ArticleItemAdapter :
    BaseQuickAdapter<ArticleNewVO?, BaseDataBindingHolder<ArticleItemBinding2>>(R.layout.arg_item2_1) {

    /**
     * Layout values default to 0 until a with* setter changes them, and convert passes them
     * unchanged to cnArtView on each bind.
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
     * Search keyword handed to cnArtView on each bind; it is public, so it can be set directly as
     * well as through withSearch.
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
            // Position among data rows rather than adapter rows: with one header, a row at
            // layoutPosition 3 gets index 2.
            val index = holder.layoutPosition - headerLayoutCount
            // A negative index means the holder lies in the header range or has no layout position
            // (-1), so the row keeps its styles but no article is bound.
            if (index < 0) {
                return
            }
            // The item type allows null, but the non-null assertion throws a NullPointerException
            // for a null item here.
            cnArtView.bindArticle(item!!, index)
        }

    }

    fun isShowViolation(): Boolean {
        return showViolation
    }

    fun getListener(): ArticleTopicListener? {
        return listener
    }

    fun withBackGroundId(backGroundId: Int): ArticleItemAdapter {
        this.backGroundId = backGroundId
        return this
    }

    fun withItemMarginBottom(itemMarginBottom: Int): ArticleItemAdapter {
        this.itemMarginBottom = itemMarginBottom
        return this
    }

    fun withItemMarginTop(itemMarginTop: Int): ArticleItemAdapter {
        this.itemMarginTop = itemMarginTop
        return this
    }

    fun withMarginHorizontal(marginHorizontal: Int): ArticleItemAdapter {
        this.marginHorizontal = marginHorizontal
        return this
    }

    fun withPaddingHorizontal(paddingHorizontal: Int): ArticleItemAdapter {
        this.paddingHorizontal = paddingHorizontal
        return this
    }

    fun withPaddingVertical(paddingVertical: Int): ArticleItemAdapter {
        this.paddingVertical = paddingVertical
        return this
    }

    fun withSearch(search: String): ArticleItemAdapter {
        this.search = search
        return this
    }

    fun withShowViolation(showViolation: Boolean): ArticleItemAdapter {
        this.showViolation = showViolation
        return this
    }

    fun withListener(listener: ArticleTopicListener?): ArticleItemAdapter {
        this.listener = listener
        return this
    }

    /**
     * Does no work beyond returning the adapter; it only closes a chain of with* calls.
     */
    fun build(): ArticleItemAdapter {
        return this
    }

}
