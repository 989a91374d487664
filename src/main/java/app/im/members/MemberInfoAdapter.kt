/*
 * Shows member info entries as a list capped at 15 slots, with an invite button always in the
 * final slot. setNewInstance builds a fresh copy and appends a placeholder, and convert turns that
 * last position into the invite button.
 */
package app.im.members

import android.view.View
import app.databinding.ItemImUsersBinding
import com.elveria.sheshu.R
import com.elveria.sheshu.http.module.map.MemberInfoItemVo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class MemberInfoAdapter : BaseQuickAdapter<MemberInfoItemVo, BaseDataBindingHolder<ItemImUsersBinding>>(R.layout.item_im_users) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemImUsersBinding>,
        item: MemberInfoItemVo
    ) {
        val itemBinding = holder.dataBinding
        // The last slot (or the 15th) is the invite button
        if (getItemPosition(item) == itemCount - 1 || getItemPosition(item) == 14) {
            itemBinding?.tvName?.text = "邀请"
            itemBinding?.ivAvatar?.visibility = View.GONE
            itemBinding?.ivAction?.visibility = View.VISIBLE
        } else {
            itemBinding?.tvName?.text =  item?.user_info?.username
            itemBinding?.ivAvatar?.visibility = View.VISIBLE
            itemBinding?.ivAction?.visibility = View.GONE
        }
        itemBinding?.setVo(item)
        itemBinding?.executePendingBindings()

    }

    override fun setNewInstance(list: MutableList<MemberInfoItemVo>?) {
        var data: MutableList<MemberInfoItemVo>? = ArrayList()
        if (list != null) {
            // At 15 or more members the first 14 are copied, so with the placeholder the list
            // holds 15 and index 14 is the invite slot. Nine members give 10 items, with invite at
            // 9. The caller's list is never modified.
            if (list.size >= 15) {
                data = ArrayList(list.subList(0, 14));
            } else {
                data = ArrayList(list)
            }
        }
        // Placeholder entry for the invite button slot
        data?.add(MemberInfoItemVo())
        super.setNewInstance(data)
    }
}
