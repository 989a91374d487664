package app.message.adapter

import android.view.View
import app.core.UserVOHelper
import app.databinding.ItemMsgFansBinding
import com.elveria.sheshu.R
import com.elveria.sheshu.http.module.database.UserVO
import com.elveria.sheshu.http.module.homepage.AuthorInfoVO
import com.elveria.sheshu.http.module.message.MessageListVO
import d.h.a.c.a.BaseQuickAdapter
import d.h.a.c.a.g0.a
import d.m.b.o.g

class FansMessageAdapter : BaseQuickAdapter<MessageListVO?, a<ItemMsgFansBinding>>(R.layout.item_msg_fans) {
    var clickAction: g? = null
    override fun convert(holder: a<ItemMsgFansBinding>,
                         item: MessageListVO?) {
        val bind = holder.a()!!
        bind.messageList = item
        //是否已经关注
        val me: UserVO = UserVOHelper.getInstance().getUserVO()
        // The own user and deleted users get no follow control. INVISIBLE keeps the button's
        // space, so the row layout does not shift.
        if (item?.from?.user_info?.user_id.equals(me.user_id) || item?.from?.user_info?.state.equals(AuthorInfoVO.STATE.deleted.name)) {
            bind.follow?.visibility = View.INVISIBLE
            bind.following?.visibility = View.GONE
        } else {
            // A null follow flag counts as not followed.
            if (item?.from?.user_info?.is_followed() == true) {
                bind.follow?.visibility = View.GONE
                bind.following?.visibility = View.VISIBLE
            } else {
                bind.follow?.visibility = View.VISIBLE
                bind.following?.visibility = View.GONE
            }
        }
        bind.p()
        // Tags are attached only when a click action is set.
        clickAction?.let { click ->
            bind.follow?.setTag(R.id.tag_view_vo, item)
            // The follow view also carries the following view, so its handler can reach the paired
            // button.
            bind.follow?.setTag(R.id.tag_view_follow, bind.following)
            bind.following?.setTag(R.id.tag_view_vo, item)
            bind.nickname?.setTag(R.id.tag_view_vo, item)
            bind.userMedal?.setTag(R.id.tag_view_vo, item)
            click.g(bind.follow, bind.following, bind.userMedal, bind.nickname)
        }
    }
}
