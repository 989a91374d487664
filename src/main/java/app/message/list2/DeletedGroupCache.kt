package app.message.list2

import app.message.list.data.DeletedGroupListener
import com.elveria.sheshu.http.module.message.CONVERSATION
import com.elveria.sheshu.http.module.message.MessageVO
import com.tencent.imsdk.message.GroupTipsElement
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The IM conversations as the message lists show them, minus the groups the user has left: a
 * discussion deleted in DiscussionSettingFragment is added to [list], and a group whose newest
 * notice says the user quit or was removed is added by [updateConversations], which also tells the
 * listeners. Conversations of those groups give no row ([toMessageVO] returns null) until a notice
 * says the user is back in the group.
 */
object DeletedGroupCache {

    /** Conversations fetched per page (V2TIMConversationManager.getConversationList). */
    private const val PAGE_COUNT = 100

    private val deletedGroupIds: MutableList<String> = CopyOnWriteArrayList()
    private val listeners = CopyOnWriteArrayList<DeletedGroupListener>()

    /** Unread messages over all conversations, as the IM reported last. */
    var totalUnreadCount: Int = 0
        private set

    val instance: DeletedGroupCache
        get() = this

    /** The IDs of the deleted groups; callers add to it directly. */
    fun list(): MutableList<String> = deletedGroupIds

    fun getPageCount(): Int = PAGE_COUNT

    fun addListener(listener: DeletedGroupListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun register(listener: DeletedGroupListener) = addListener(listener)

    fun removeListener(listener: DeletedGroupListener) {
        listeners.remove(listener)
    }

    fun updateTotalUnreadCount(total: Int) {
        totalUnreadCount = total
    }

    /**
     * Looks at the newest message of each group conversation: a notice that the logged-in user quit
     * or was removed marks the group deleted (listeners hear of it once); a notice that the user
     * joined, was invited or created it takes the mark away.
     */
    fun updateConversations(conversations: List<V2TIMConversation>?) {
        val self = V2TIMManager.getInstance().loginUser ?: return
        conversations?.forEach { conversation ->
            val groupID = conversation.groupID
            if (conversation.type != V2TIMConversation.V2TIM_GROUP || groupID == null) return@forEach
            val tips = groupTips(conversation.lastMessage) ?: return@forEach
            val named = tips.opUser == self || self in tips.memberList
            when (tips.tipsType) {
                GroupTipsElement.TIPS_TYPE_QUIT, GroupTipsElement.TIPS_TYPE_KICKED -> {
                    // A kick names the removed users in the member list; its operator stays.
                    val left = if (tips.tipsType == GroupTipsElement.TIPS_TYPE_QUIT) named
                    else self in tips.memberList
                    if (left && !deletedGroupIds.contains(groupID)) {
                        deletedGroupIds.add(groupID)
                        val group = GroupInfo().apply {
                            id = groupID
                            chatName = conversation.showName
                            groupType = conversation.groupType
                        }
                        listeners.forEach { it.function(group) }
                    }
                }
                GroupTipsElement.TIPS_TYPE_JOIN, GroupTipsElement.TIPS_TYPE_INVITE,
                GroupTipsElement.TIPS_TYPE_CREATE -> if (named) deletedGroupIds.removeAll(listOf(groupID))
            }
        }
    }

    /**
     * The message-list row of a conversation, or null for a group in [list]. The row shows the
     * newest message's text ("[图片]" for a picture, the description of a custom message).
     */
    fun toMessageVO(conversation: V2TIMConversation): MessageVO? {
        val groupID = conversation.groupID
        if (conversation.type == V2TIMConversation.V2TIM_GROUP && groupID != null
            && deletedGroupIds.contains(groupID)
        ) return null
        val vo = MessageVO()
        vo.itemType = CONVERSATION
        vo.type = conversation.type
        vo.id = if (conversation.type == V2TIMConversation.V2TIM_GROUP) groupID else conversation.userID
        vo.conversationId = conversation.conversationID
        vo.groupType = conversation.groupType
        vo.title = conversation.showName
        vo.avatarUrl = conversation.faceUrl
        vo.unRead = conversation.unreadCount
        conversation.lastMessage?.let { message ->
            vo.lastMessage.extra = messageText(message)
            vo.lastMessage.msgTime = message.timestamp
        }
        return vo
    }

    private fun messageText(message: V2TIMMessage): String = when (message.elemType) {
        V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> message.textElem?.text ?: ""
        V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> "[图片]"
        V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> message.customElem?.description ?: ""
        else -> ""
    }

    private fun groupTips(message: V2TIMMessage?): GroupTipsElement? {
        if (message == null || message.elemType != V2TIMMessage.V2TIM_ELEM_TYPE_GROUP_TIPS) return null
        return message.message?.messageBaseElements?.firstOrNull() as? GroupTipsElement
    }
}
