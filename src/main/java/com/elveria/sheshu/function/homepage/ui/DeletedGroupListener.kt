package com.elveria.sheshu.function.homepage.ui

import app.arg.event.DeleteConversationEvent
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo
import org.greenrobot.eventbus.EventBus

/**
 * The home screen's answer to leaving a group: the group's conversation is deleted, and a
 * [DeleteConversationEvent] tells the open lists to reload and an open chat of it to close.
 */
class DeletedGroupListener : app.message.list.data.DeletedGroupListener {

    override fun function(group: GroupInfo) {
        val groupId = group.id ?: return
        V2TIMManager.getConversationManager().deleteConversation("group_$groupId", object : V2TIMCallback {
            override fun onSuccess() {
                post(groupId)
            }

            override fun onError(code: Int, desc: String?) {
                post(groupId)
            }
        })
    }

    /** One home screen answers: a home screen made again (after each login) registers an equal listener. */
    override fun equals(other: Any?): Boolean = other is DeletedGroupListener

    override fun hashCode(): Int = DeletedGroupListener::class.hashCode()

    private fun post(groupId: String) {
        EventBus.getDefault().post(DeleteConversationEvent().apply { setGroupId(groupId) })
    }
}
