package app.message.list2.source

import com.chad.library.adapter.base.BaseQuickAdapter
import com.elveria.sheshu.http.module.message.MessageVO

/**
 * Where the message list's rows come from: the adapters that show them register here, so they are
 * told when the rows change, and read the rows through [getDataSource].
 */
interface MessageSource {

    /** Has [adapter] told of every later change of the rows; other adapter types are ignored. */
    fun registerAdapter(adapter: BaseQuickAdapter<*, *>?)

    /** The rows as they stand (the source's own list, not a copy). */
    fun getDataSource(): List<MessageVO>
}
