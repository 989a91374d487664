package com.elveria.sheshu.http.module.message

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

/**
 * These two codes must stay distinct so the two kinds can be told apart.
 */
val SHESHU_MESSAGE = 1
val CONVERSATION = 2

/**
 * One row of the message list: either a module of the app's own messages (itemType SHESHU_MESSAGE:
 * msg_module, the newest message's title and the unread total) or an IM conversation (itemType
 * CONVERSATION: id, type, title, last message and unread count).
 *
 * Rows sort with the app's own rows first, then newest last message first.
 */
class MessageVO : MultiItemEntity, Comparable<MessageVO>, Serializable {
    override var itemType: Int = CONVERSATION

    /** The conversation's user or group id. */
    var id: String? = null

    /** The IM conversation id ("c2c_..." or "group_..."). */
    var conversationId: String? = null

    /** V2TIMConversation.V2TIM_C2C or V2TIM_GROUP. */
    var type: Int = 0

    /** The group type of a group conversation ("Public", "Work", ...). */
    var groupType: String? = null

    var title: String? = null
    var avatarUrl: String? = null

    /** The module of the app's own messages (a MessageListApi.MsgModule desc). */
    var msg_module: String? = null

    /** Unread messages of the module. */
    var total: Int = 0

    /** Unread messages of the conversation. */
    var unRead: Int = 0

    var lastMessage: LastMessage = LastMessage()

    override fun compareTo(other: MessageVO): Int {
        if (itemType != other.itemType) {
            return if (itemType == SHESHU_MESSAGE) -1 else 1
        }
        return other.lastMessage.msgTime.compareTo(lastMessage.msgTime)
    }

    /** The newest message of a conversation as the row shows it. */
    class LastMessage : Serializable {
        /** The text shown: the message's text, or "[图片]" for a picture. */
        var extra: String? = null

        /** Seconds since the epoch. */
        var msgTime: Long = 0
    }
}
