package app.message.list.data

import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo

/** Told when the signed-in user has left, or was removed from, an IM group. */
fun interface DeletedGroupListener {
    fun function(group: GroupInfo)
}
