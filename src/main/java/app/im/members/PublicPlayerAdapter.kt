/*
 * Shows a plain list of players by username and avatar, with no trimming and no action slots,
 * unlike the member adapters.
 */
package app.im.members

import android.view.View
import app.databinding.ItemImPublicUsersBinding
import com.elveria.sheshu.R
import com.elveria.sheshu.http.module.arg.PlayerListVo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class PublicPlayerAdapter :
    BaseQuickAdapter<PlayerListVo, BaseDataBindingHolder<ItemImPublicUsersBinding>>(R.layout.item_im_public_users) {

    override fun convert(
        holder: BaseDataBindingHolder<ItemImPublicUsersBinding>,
        item: PlayerListVo
    ) {
        val itemBinding = holder.dataBinding

        // Every row is a player, so the avatar is always visible and the action icon always
        // hidden.
        itemBinding?.tvName?.text =  item?.user_info?.username
        itemBinding?.ivAvatar?.visibility = View.VISIBLE
        itemBinding?.ivAction?.visibility = View.GONE
        itemBinding?.setVo(item)
    }
}
