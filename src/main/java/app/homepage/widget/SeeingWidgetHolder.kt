/*
 * Renders a home-page widget whose seeingList shows the SeeingVO rows of a WidgetSeeing. bind
 * hands the rows to seeingList with a HolderCreator, which builds an anonymous row holder for each
 * item view using the user_seeing_item layout. Each holder looks up its views once in initView.
 * onBind then fills them with a circular avatar, the name and the view count.
 */
package app.homepage.widget

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SeeingItemBinding
import app.homepage.base.BindingViewHolder
import com.elveria.sheshu.R
import com.elveria.sheshu.http.module.homepage.SeeingVO
import com.elveria.sheshu.http.module.homepage.WidgetSeeing
import com.holderlist.ItemHolder
import com.holderlist.HolderCreator
import com.bumptech.glide.Glide

/**
 * 首页展示 SeeingVO 列表的组件
 */
class SeeingWidgetHolder private constructor(view: View)
    : BindingViewHolder<WidgetSeeing, SeeingItemBinding>(view) {

    companion object {
        /**
         * The constructor is private, so this is how a holder is obtained. It inflates
         * widget_seeing_item into parent.
         */
        fun create(parent: ViewGroup): SeeingWidgetHolder {
            return SeeingWidgetHolder(BindingViewHolder.inflate(parent, R.layout.widget_seeing_item))
        }
    }

    /**
     * Rows come from item.item. Each row holder looks up its views in initView, and onBind uses them with !!.
     * So onBind throws if it runs before initView, or if user_seeing_item lacks iv_head, tv_name or
     * tv_view_count.
     */
    override fun bind(pos: Int, item: WidgetSeeing) {
        val iem = item.item
        binding!!.seeingList.setData(iem, object : HolderCreator {
            override fun createHolder(itemView: View): ItemHolder<*> {
                return object : ItemHolder<SeeingVO>(itemView) {
                    private var imageView: ImageView? = null
                    private var nameView: TextView? = null
                    private var countView: TextView? = null
                    override fun initView(view: View) {
                        imageView = view.findViewById(R.id.iv_head)
                        nameView = view.findViewById(R.id.tv_name)
                        countView = view.findViewById(R.id.tv_view_count)
                    }
                    override fun onBind(holder: RecyclerView.ViewHolder, data: SeeingVO, i: Int) {
                        // Glide uses the outer holder's context, which must be non-null here.
                        Glide.with(this@SeeingWidgetHolder.context!!).load(data.img_url).circleCrop().into(imageView!!)
                        nameView!!.text = data.name
                        // The Int is converted to a string so setText shows it as text instead of
                        // treating it as a string resource id.
                        countView!!.text = data.view_count.toString()
                    }
                }
            }
            override fun getLayoutId(): Int = R.layout.user_seeing_item
        })
    }
}
