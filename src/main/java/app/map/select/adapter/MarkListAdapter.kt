/*
 * Binds map rows that have checkboxes for marking. Blocked titles and images are hidden by
 * changing the item itself before it is bound. Already marked maps get a different checkbox
 * drawable and stay unchecked. Every other row's checked state is rebuilt from markedIds on each
 * bind.
 */
package app.map.select.adapter

import android.widget.CheckBox
import app.databinding.MarkItemBinding
import app.util.ImageLoader
import com.elveria.sheshu.R
import com.elveria.sheshu.http.module.map.MapMyListVo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.blankj.utilcode.util.ConvertUtils

class MarkListAdapter :
        BaseQuickAdapter<MapMyListVo?, BaseDataBindingHolder<MarkItemBinding>>(R.layout.item_mark) {
    /**
     * Holds the checkbox views of rows that can still be marked. Views are recycled, so a view is
     * removed when its holder is rebound to a marked map.
     */
    var checkBoxes = arrayListOf<CheckBox>()
    /**
     * Map ids chosen by the user. Binding reads this list to restore each row's checked state.
     */
    var markedIds = arrayListOf<String>()

    override fun convert(holder: BaseDataBindingHolder<MarkItemBinding>, item: MapMyListVo?) {
        item?.apply {
            if (is_blocked_title) {

                // This writes to the data item, so the replacement title stays in the adapter's
                // list after this bind.
                title = "${author_user_info?.username}的小组"
            }

            if (is_blocked_img) {
                img_info?.url = ""
            }
        }
        holder.dataBinding!!.vo = item
        // A null item throws here.
        if (item!!.isIs_mark) {
            holder.dataBinding!!.cbMark.setButtonDrawable(R.drawable.checkbox_selector2)
            holder.dataBinding!!.cbMark.isChecked=false
            checkBoxes.remove(holder.dataBinding!!.cbMark)
        } else {
            holder.dataBinding!!.cbMark.setButtonDrawable(R.drawable.checkbox_selector)
            if (!checkBoxes.contains(holder.dataBinding!!.cbMark)) {
                checkBoxes.add(holder.dataBinding!!.cbMark)
            }
            // A recycled CheckBox keeps its old checked state, so both branches must set it
            // explicitly.
            if (markedIds.contains(item.map_id)) {
                holder.dataBinding!!.cbMark.isChecked = true
            } else {
                holder.dataBinding!!.cbMark.isChecked = false
            }
        }

        ImageLoader.load(
                holder.dataBinding!!.ivMap,
                item.img_info?.url,
                R.drawable.creat_map_default_icon,
                ConvertUtils.dp2px(2f)
        )

        holder.dataBinding?.executePendingBindings()
    }
}
