package app.client.main.ui.follow.adapter

import android.view.View
import app.databinding.FollowItemBinding
import app.session.UserSession
import app.widget.event.WidgetEventFactory
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.elveria.sheshu.R
import com.elveria.sheshu.http.module.BaseUserInfoVO

/**
 * Rows of a following list (router code 14): avatar, name and the follow button. On a user not
 * followed yet the button follows; on one already followed it opens the 1:1 chat. The avatar opens
 * the person's page (code 20), or mine (code 62) for myself.
 */
class FollowAdapter : BaseQuickAdapter<BaseUserInfoVO, BaseDataBindingHolder<FollowItemBinding>>(R.layout.follow_item) {

    /** What a row asks the list screen to do. */
    interface Listener {
        fun onFollowClick(vo: BaseUserInfoVO?, pos: Int)

        fun onUserClick(vo: BaseUserInfoVO?, pos: Int)
    }

    /** Whose following list this is. */
    var userId: String? = null

    private var listener: Listener? = null

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    override fun convert(holder: BaseDataBindingHolder<FollowItemBinding>, item: BaseUserInfoVO) {
        val binding = holder.dataBinding ?: return
        binding.setBaseUserInfo(item)
        binding.executePendingBindings()
        val self = item.user_info?.user_id != null && item.user_info.user_id == UserSession.getUserId()
        binding.followLayout.visibility = if (self) View.GONE else View.VISIBLE
        binding.followLayout.setOnClickListener {
            val position = getItemPosition(item)
            if (item.user_info?.is_followed == true) {
                listener?.onUserClick(item, position)
            } else {
                listener?.onFollowClick(item, position)
            }
        }
        binding.imgUrl.setOnClickListener { openPage(it, item, self) }
        binding.usernameText.setOnClickListener { openPage(it, item, self) }
    }

    private fun openPage(view: View, item: BaseUserInfoVO, self: Boolean) {
        val user = item.user_info ?: return
        if (self) {
            WidgetEventFactory.Builder(view.context).withItemCodeNumber(62).open()
        } else {
            WidgetEventFactory.Builder(view.context)
                .withItemCodeNumber(20)
                .putBundleValue("id", user.user_id)
                .putBundleValue("state", user.state)
                .open()
        }
    }
}
