/*
 * Binds each row of a fans message list and decides whether the sender's row shows a follow
 * button, a following marker, or neither. The choice compares the sender with the current user
 * from UserVOHelper, then checks the sender's deleted state and follow flag. Clicks work only if
 * clickAction is assigned before rows are bound; the tagged views then route to that one shared
 * listener.
 */
package app.message.adapter

import android.view.View
import app.helper.UserVOHelper
import app.databinding.ItemMsgFansBinding
import com.elveria.sheshu.R
import com.elveria.sheshu.http.module.database.UserVO
import com.elveria.sheshu.http.module.homepage.AuthorInfoVO
import com.elveria.sheshu.http.module.message.MessageListVO
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.hjq.base.action.ClickAction

class FansMessageAdapter : BaseQuickAdapter<MessageListVO?, BaseDataBindingHolder<ItemMsgFansBinding>>(R.layout.item_msg_fans) {
    var clickAction: ClickAction? = null
    override fun convert(holder: BaseDataBindingHolder<ItemMsgFansBinding>,
                         item: MessageListVO?) {
        val bind = holder.dataBinding!!
        bind.messageList = item
        //是否已经关注
        val me: UserVO = UserVOHelper.getInstance().getUserVO()
        // Your own messages and deleted senders get no follow controls; INVISIBLE keeps the follow
        // button's space in the layout, while GONE removes the following marker.
        if (item?.from?.user_info?.user_id.equals(me.user_id) || item?.from?.user_info?.state.equals(AuthorInfoVO.STATE.deleted.name)) {
            bind.follow?.visibility = View.INVISIBLE
            bind.following?.visibility = View.GONE
        } else {
            if (item?.from?.user_info?.is_followed() == true) {
                bind.follow?.visibility = View.GONE
                bind.following?.visibility = View.VISIBLE
            } else {
                bind.follow?.visibility = View.VISIBLE
                bind.following?.visibility = View.GONE
            }
        }
        bind.executePendingBindings()
        clickAction?.let { click ->
            bind.follow?.setTag(R.id.tag_view_vo, item)
            // The follow view also carries the following view, so one click handler can reach
            // both.
            bind.follow?.setTag(R.id.tag_view_follow, bind.following)
            bind.following?.setTag(R.id.tag_view_vo, item)
            bind.nickname?.setTag(R.id.tag_view_vo, item)
            bind.userMedal?.setTag(R.id.tag_view_vo, item)
            click.setOnClickListener(bind.follow, bind.following, bind.userMedal, bind.nickname)

        }
    }
}
