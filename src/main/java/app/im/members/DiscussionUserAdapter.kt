/*
 * Shows chat group members as a list of at most 15 slots, where the trailing slots become invite
 * or remove buttons instead of member entries. setNewInstance trims or pads the incoming list.
 * convert then decides for each position whether to show a member or an action icon. isGameMaster
 * selects between one action slot and a remove-plus-invite pair. It is read only when a row is
 * bound, so set it before supplying data or rebind the rows after changing it.
 */
package app.im.members

import android.view.View
import app.databinding.ItemImDiscussionUsersBinding
import com.elveria.sheshu.R
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class DiscussionUserAdapter :
    BaseQuickAdapter<V2TIMGroupMemberFullInfo, BaseDataBindingHolder<ItemImDiscussionUsersBinding>>(R.layout.item_im_discussion_users) {
    /**
     * When true, the two trailing slots show remove and invite; when false, only the last slot is
     * an invite button.
     */
    var isGameMaster = false
    override fun convert(
        holder: BaseDataBindingHolder<ItemImDiscussionUsersBinding>,
        item: V2TIMGroupMemberFullInfo
    ) {
        val itemBinding = holder.dataBinding
        // The last slot (or the 15th) is an action button; a game master gets "remove" there and "invite" one slot before
        if (!isGameMaster && (getItemPosition(item) == itemCount - 1 || getItemPosition(item) == 14)) {
            itemBinding?.tvName?.text = "邀请"
            itemBinding?.ivAvatar?.visibility = View.GONE
            itemBinding?.ivAction?.visibility = View.VISIBLE
            itemBinding?.ivAction?.setImageResource(R.drawable.icon_us_add)
        }else if(isGameMaster && (getItemPosition(item) == itemCount - 1 || getItemPosition(item) == 14)){
            itemBinding?.tvName?.text = "移除"
            itemBinding?.ivAvatar?.visibility = View.GONE
            itemBinding?.ivAction?.visibility = View.VISIBLE
            itemBinding?.ivAction?.setImageResource(R.drawable.icon_us_remove)
        }else if(isGameMaster &&  (getItemPosition(item) == itemCount - 2 || getItemPosition(item) == 13)) {
            itemBinding?.tvName?.text = "邀请"
            itemBinding?.ivAvatar?.visibility = View.GONE
            itemBinding?.ivAction?.visibility = View.VISIBLE
            itemBinding?.ivAction?.setImageResource(R.drawable.icon_us_add)
        }else{
            itemBinding?.tvName?.text = if (item?.nickName.isNullOrEmpty()) item?.userID else item?.nickName
            itemBinding?.ivAvatar?.visibility = View.VISIBLE
            itemBinding?.ivAction?.visibility = View.GONE

        }
        itemBinding?.setVo(item)
        itemBinding?.executePendingBindings()

    }

    override fun setNewInstance(list: MutableList<V2TIMGroupMemberFullInfo>?) {
        var data: MutableList<V2TIMGroupMemberFullInfo>? = ArrayList()
        if (list != null) {
            // With over 15 members, the first 14 are kept as a subList view of the caller's list
            // and no placeholder is added, so the member at index 13 is rendered as an action
            // slot. With 15 or fewer, an empty entry is appended to the caller's own list: 3
            // members become 4 items, with index 3 as the action.
            if (list.size > 15) {
                data = list.subList(0, 14);
            } else {
                // Placeholder entry for the action button slot
                list.add(V2TIMGroupMemberFullInfo())
                data = list
            }
        }
        // A null list becomes an empty one, so not even an action slot is shown.
        super.setNewInstance(data)
    }
}
