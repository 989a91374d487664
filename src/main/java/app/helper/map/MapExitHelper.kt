package app.helper.map

import app.arg.event.DeleteConversationEvent
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import org.greenrobot.eventbus.EventBus

/**
 * After the user left a group (ExitMapApi): the group's chat conversation is deleted from this
 * device and a [DeleteConversationEvent] tells the open conversation lists to drop it and an open
 * chat of the group to close.
 */
object MapExitHelper {

    @JvmStatic
    fun exit(mapId: String?) {
        if (mapId.isNullOrEmpty()) return
        V2TIMManager.getConversationManager().deleteConversation("group_$mapId", object : V2TIMCallback {
            override fun onSuccess() {
                post(mapId)
            }

            override fun onError(code: Int, desc: String?) {
                // Not started on this device: nothing to delete, the lists still drop it.
                post(mapId)
            }
        })
    }

    private fun post(mapId: String) {
        EventBus.getDefault().post(DeleteConversationEvent().apply { setGroupId(mapId) })
    }
}
