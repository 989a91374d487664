/*
 * Fills each player cell from a PlayerListVo and tracks a set of selected user ids. Selection is
 * kept by user id, not by position, so it follows a player when the list changes. selectMember and
 * unselectMember only change the set; a cell shows the new state the next time convert binds it.
 */
package app.jalrobex.adapter

import android.view.View
import app.databinding.ItemAddRemoveMemberBinding
import app.util.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.elveria.sheshu.R
import com.elveria.sheshu.http.module.arg.PlayerListVo

/**
 * The players of a game in a grid: avatar and name per cell. A tap goes to the
 * [MemberClickListener]; cells of the user ids passed to [selectMember] show the tick until
 * [unselectMember].
 */
class MemberAdapter :
    BaseQuickAdapter<PlayerListVo, BaseDataBindingHolder<ItemAddRemoveMemberBinding>>(R.layout.item_add_remove_member) {

    interface MemberClickListener {
        fun onMemberClick(position: Int, item: PlayerListVo)
    }

    private var memberClickListener: MemberClickListener? = null
    /**
     * A set holds each id once, so selecting the same player twice still needs only one unselect.
     */
    private val selectedIds = LinkedHashSet<String>()

    fun setMemberClickListener(listener: MemberClickListener?) {
        memberClickListener = listener
    }

    /**
     * Does not refresh the list; the caller must notify the adapter for the tick to appear.
     */
    fun selectMember(userId: String) {
        selectedIds.add(userId)
    }

    fun unselectMember(userId: String) {
        selectedIds.remove(userId)
    }

    /**
     * A player without a user id is never shown as selected.
     */
    fun isSelected(userId: String?): Boolean = userId != null && selectedIds.contains(userId)

    override fun convert(holder: BaseDataBindingHolder<ItemAddRemoveMemberBinding>, item: PlayerListVo) {
        // A cell whose layout produced no binding is left unfilled.
        val binding = holder.dataBinding ?: return
        binding.player = item
        ImageLoader.loadAvatar(binding.headImage, item.user_info?.avatar_url)
        binding.playerNumText.text = item.user_info?.username
        binding.signImage.visibility = if (isSelected(item.user_info?.user_id)) View.VISIBLE else View.GONE
        binding.clickBackground.setOnClickListener {
            // Looked up at tap time; -1 means the player left the list, and no callback is made.
            val position = getItemPosition(item)
            if (position >= 0) {
                memberClickListener?.onMemberClick(position, item)
            }
        }
        binding.executePendingBindings()
    }
}
