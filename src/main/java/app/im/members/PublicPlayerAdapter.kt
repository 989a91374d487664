package app.im.members

import android.view.View
import app.databinding.ItemImPublicUsersBinding
import com.elveria.sheshu.R
import com.elveria.sheshu.http.module.arg.PlayerListVo
import d.h.a.c.a.f_2
import d.h.a.c.a.g0.a_2

class PublicPlayerAdapter :
    f_2<PlayerListVo, a_2<ItemImPublicUsersBinding>>(R.layout.item_im_public_users) {

    /**
     * Every row is a player. No slot becomes an action button, so no placeholder is appended.
     */
    override fun convert(
        holder: a_2<ItemImPublicUsersBinding>,
        item: PlayerListVo?
    ) {
        val itemBinding = holder.a()

        itemBinding?.tvName?.text =  item?.user_info?.username
        itemBinding?.ivAvatar?.visibility = View.VISIBLE
        itemBinding?.ivAction?.visibility = View.GONE
        itemBinding?.setVo(item)
    }
}
