/*
 * Binds article rows and empty-state placeholders in a RecyclerView through BaseQuickAdapter. For
 * each item, convert checks the data type. The listNull and bannerNull markers show a placeholder
 * sized to the list and hide the footer, while any other item is styled and then bound by the
 * row's cnArtView. Style and listener values live in adapter fields set through chained setters,
 * and convert reads them again on each article bind. The setters do not refresh the list, so rows
 * already shown keep their old look until they are bound again.
 */
package app.arg.home.adapter

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import com.elveria.sheshu.http.module.ArticleNewVO
import com.elveria.sheshu.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import app.databinding.ArticleItemBinding3
import app.feed.action.ArticleTopicListener
import com.hjq.base.R as BaseR
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ResourceUtils
import com.hjq.base.action.ClickAction

class ArticleAdapter : BaseQuickAdapter<ArticleNewVO?, BaseDataBindingHolder<ArticleItemBinding3>> {

    /**
     * Layout values, a background id, a violation flag, a topic listener and a search keyword, all
     * forwarded to cnArtView on each article bind. Until a setter runs they default to 0, false,
     * null and an empty keyword.
     */
    private var marginHorizontal: Int = 0
    private var itemMarginTop: Int = 0
    private var itemMarginBottom: Int = 0
    private var paddingHorizontal: Int = 0
    private var paddingVertical: Int = 0
    var mClick: ClickAction? = null
    private var mIsShowViolation = false
    private var mListener: ArticleTopicListener? = null
    private var backGround: Int = 0
    var search = ""


    /**
     * The no-argument form uses the arg_item layout. The other takes any layout id, but the holder
     * still reads its binding as ArticleItemBinding3.
     */
    constructor() : super(R.layout.arg_item)

    constructor(layoutResId: Int) : super(layoutResId)

    override fun convert(holder: BaseDataBindingHolder<ArticleItemBinding3>, item: ArticleNewVO?) {
        // 获取 DataBinding 实例
        val binding = holder.dataBinding ?: return

        val dataTyped = item?.dataTyped
        if (dataTyped != null
            && (dataTyped == ArticleNewVO.enumDataType.listNull || dataTyped == ArticleNewVO.enumDataType.bannerNull)
        ) {
            val windowHeight: Int = (context as Activity).windowManager.defaultDisplay.height
            val layoutParams = binding.nullLayout.layoutParams
            if (layoutParams != null) {
                // The cast requires nullLayout to sit inside a LinearLayout. With a layout manager
                // height of 1200 px and a density of 3, a listNull row gets 1200 − 468 = 732 px,
                // and a bannerNull row gets the full 1200 px.
                val params = layoutParams as LinearLayout.LayoutParams
                val mWindowsHeight: Int = (context as Activity).windowManager.defaultDisplay.height
                val mRecyclerHeightWidth: Int = recyclerView?.layoutManager?.height!!
                // 空数据占位高度：列表高度减去列表空态的偏移
                params.height =
                    recyclerView?.layoutManager?.height!! - (if (dataTyped == ArticleNewVO.enumDataType.listNull) ConvertUtils.dp2px(
                        156f
                    ) else 0)
                // The article branch never makes the footer visible again.
                footerLayout?.visibility = View.GONE
            }
            // listNull uses a white background and hides the go-to-finding link. bannerNull uses
            // the window background color and shows the link.
            if (dataTyped == ArticleNewVO.enumDataType.listNull) {
                binding.itemLayout.setBackgroundColor(ColorUtils.getColor(BaseR.color.white))
                binding.nullImage.setImageDrawable(ResourceUtils.getDrawable(R.drawable.arg_null_data1))
                binding.nullText.setText(context.getString(R.string.arg_my_game_null_data1))
                binding.goToFindingText.visibility = View.GONE
            } else {
                binding.itemLayout.setBackgroundColor(ColorUtils.getColor(R.color.common_window_background_color))
                binding.nullImage.setImageDrawable(ResourceUtils.getDrawable(R.drawable.arg_null_data2))
                binding.nullText.setText(context.getString(R.string.arg_my_game_null_data2))
                binding.goToFindingText.visibility = View.VISIBLE
            }

            binding.nullLayout.visibility = View.VISIBLE
            binding.cnArtView.visibility = View.GONE
            // Taps on the link are forwarded to mClick. While mClick is null, a tap does nothing.
            binding.goToFindingText.setOnClickListener { view -> mClick?.onClick(view) }
        } else {
            binding.itemLayout.setBackgroundColor(ColorUtils.getColor(R.color.common_window_background_color))
            binding.nullLayout.visibility = View.GONE
            binding.cnArtView.visibility = View.VISIBLE
            // Every stored style value is pushed to the view and applied before bindArticle runs,
            // so reused rows are restyled on each bind.
            binding.cnArtView
                .setItemBackground(backGround)
                .setSearchKeyword(search)
                .setItemMarginHorizontal(marginHorizontal)
                .setItemMarginTop(itemMarginTop)
                .setItemMarginBottom(itemMarginBottom)
                .setItemPaddingHorizontal(paddingHorizontal)
                .setItemPaddingVertical(paddingVertical)
                .setShowViolation(mIsShowViolation)
                .setListener(mListener)
                .applyStyles()
            // Subtracting the header count turns the adapter position into a data index. For
            // example, layout position 3 with one header gives index 2.
            val dataPosition: Int = holder.layoutPosition - headerLayoutCount
            // 加一个保险，防止数据位置为负数
            if (dataPosition < 0) return
            // 直接调用 View 的绑定方法
            binding.cnArtView.bindArticle(item!!, dataPosition)
        }
    }

    /**
     * Each setter stores one value and returns this, so calls can be chained.
     */
    fun setItemMarginTop(itemMarginTop: Int): ArticleAdapter {
        this.itemMarginTop = itemMarginTop
        return this
    }

    fun setItemMarginBottom(itemMarginBottom: Int): ArticleAdapter {
        this.itemMarginBottom = itemMarginBottom
        return this
    }


    fun setMIsShowViolation(mIsShowViolation: Boolean): ArticleAdapter {
        this.mIsShowViolation = mIsShowViolation
        return this
    }

    fun setMListener(mListener: ArticleTopicListener?): ArticleAdapter {
        this.mListener = mListener
        return this
    }

    /**
     * Lets callers reuse the same topic listener elsewhere.
     */
    fun getMListener(): ArticleTopicListener? {
        return mListener
    }


    fun setBackGround(backGroundId: Int): ArticleAdapter {
        this.backGround = backGroundId
        return this
    }

    fun isMIsShowViolation(): Boolean {
        return mIsShowViolation
    }

    fun setSearchText(search: String): ArticleAdapter {
        this.search = search
        return this
    }


    fun setMarginHorizontal(marginHorizontal: Int): ArticleAdapter {
        this.marginHorizontal = marginHorizontal
        return this
    }


    fun setPaddingHorizontal(paddingHorizontal: Int): ArticleAdapter {
        this.paddingHorizontal = paddingHorizontal
        return this
    }


    fun setPaddingVertical(paddingVertical: Int): ArticleAdapter {
        this.paddingVertical = paddingVertical
        return this

    }

    /**
     * Returns the adapter unchanged, so the values already in its fields stay as they are.
     */
    fun withDefaults(): ArticleAdapter {
        return this
    }

}
