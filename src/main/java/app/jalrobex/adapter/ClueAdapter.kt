/*
 * Fills each clue row from a ClueListVo in convert, which BaseQuickAdapter calls for every row it
 * binds. The optional place and picture are hidden when absent. The found flag drives both the
 * state text and the view's selected state. Taps are turned into a position looked up at tap time
 * and passed on with the item.
 */
package app.jalrobex.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.util.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elveria.sheshu.R
import com.elveria.sheshu.http.module.arg.ClueInfoDataVo
import com.elveria.sheshu.http.module.arg.ClueListVo

/**
 * The clues of a game, one row each: first picture, title, content, place and whether the player
 * has found it. A tap on a row goes to the [ClueItemListener].
 */
class ClueAdapter : BaseQuickAdapter<ClueListVo, BaseViewHolder>(R.layout.arg_clue_item) {

    interface ClueItemListener {
        fun onItemClick(position: Int, item: ClueInfoDataVo)
    }

    private var clueItemListener: ClueItemListener? = null

    fun setClueItemListener(listener: ClueItemListener?) {
        clueItemListener = listener
    }

    /**
     * Switches BaseQuickAdapter's item load animation on or off.
     */
    fun setAnimationEnabled(enabled: Boolean) {
        animationEnable = enabled
    }

    override fun convert(holder: BaseViewHolder, item: ClueListVo) {
        holder.setText(R.id.tv_clue_title, item.title)
        holder.setText(R.id.tv_clue_content, item.content)
        val place = item.place_info?.place_name
        holder.setText(R.id.tv_clue_place, place)
        // The place line is hidden when the clue has no place or an empty place name.
        holder.setGone(R.id.tv_clue_place, place.isNullOrEmpty())
        holder.setText(R.id.tv_clue_state, if (item.isIs_found) R.string.arg_clue_found else R.string.arg_clue_not_found)
        val image = holder.getView<ImageView>(R.id.iv_clue_image)
        // Only the first picture is shown; a clue with no pictures, or a first picture without a
        // URL, has its image hidden.
        val url = item.img_info?.firstOrNull()?.url
        if (url.isNullOrEmpty()) {
            image.visibility = View.GONE
        } else {
            image.visibility = View.VISIBLE
            ImageLoader.load(image, url, R.drawable.image_round_defalut, 8)
        }
        holder.itemView.setOnClickListener {
            // The position is looked up when the row is tapped, so earlier inserts or removals are
            // accounted for; an item no longer in the list gives -1 and no callback.
            val position = getItemPosition(item)
            if (position >= 0) {
                clueItemListener?.onItemClick(position, item)
            }
        }
        // The selected state lets the state text's drawables or colours differ between found and
        // not found.
        holder.getView<TextView>(R.id.tv_clue_state).isSelected = item.isIs_found
    }
}
