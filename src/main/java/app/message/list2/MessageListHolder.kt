/*
 * Keeps one list of MessageVO items as a MessageSource and tells registered list adapters when it
 * changes. Adapters are held only through WeakReference, so this holder does not keep them alive,
 * and notifyAdapters skips any that have been collected. addMessages, replaceMessages and clearAll
 * change the list and then notify. clearMessages and setMessages change it without notifying, so
 * callers must refresh adapters themselves.
 */
package app.message.list2

import com.elveria.sheshu.http.module.message.MessageVO
import com.chad.library.adapter.base.BaseQuickAdapter

import app.arg.home.adapter.MessageListAdapter
import app.message.list2.source.MessageSource
import java.lang.ref.WeakReference
import java.util.Collections

/**
 * 消息容器，提供添加接口，同步更新默认的adapter
 */
class MessageListHolder :
    MessageSource {

    private var messages: ArrayList<MessageVO> = ArrayList<MessageVO>()
    private val adapterRefs: ArrayList<WeakReference<MessageListAdapter>> = ArrayList()
    private val argAdapterRefs: ArrayList<WeakReference<app.arg.home.adapter.MessageListAdapter>> = ArrayList()

    /**
     * A null adapter, or one of neither type, is ignored. Registering the same adapter twice
     * stores a second reference, and it is then notified once per reference.
     */
    override fun registerAdapter(adapter: BaseQuickAdapter<*, *>?) {
        if (adapter is MessageListAdapter) {
            val adapterRef = WeakReference(adapter)
            adapterRefs.add(adapterRef)
        }
        if (adapter is app.arg.home.adapter.MessageListAdapter) {
            val adapterRef = WeakReference(adapter)
            argAdapterRefs.add(adapterRef)
        }
    }

    fun addMessages(dataSource: ArrayList<MessageVO>) {
        this.messages.addAll(dataSource)
        // Sorting uses MessageVO's natural ordering, so new items are merged into place rather
        // than left at the end.
        Collections.sort(messages)
        notifyAdapters()
    }

    fun clearAll() {
        this.messages.clear()
        // Adapters are notified before their references are dropped, so they still redraw against
        // the now empty list.
        notifyAdapters()
        this.adapterRefs.clear()
    }

    fun getAdapterRefs(): ArrayList<WeakReference<MessageListAdapter>> {
        return adapterRefs
    }

    fun getArgAdapterRefs(): ArrayList<WeakReference<app.arg.home.adapter.MessageListAdapter>> {
        return argAdapterRefs
    }

    fun getMessages(): ArrayList<MessageVO> {
        return messages
    }

    fun clearMessages() {
        messages.clear()
    }

    /**
     * Returns the live list, not a copy.
     */
    override fun getDataSource(): List<MessageVO> {
        return messages
    }

    fun replaceMessages(dataSource: ArrayList<MessageVO>) {
        this.messages.clear()
        this.messages.addAll(dataSource)
        notifyAdapters()
    }

    /**
     * Swaps the list reference without sorting or notifying. Lists returned earlier by getMessages
     * still point at the old list.
     */
    fun setMessages(messages: ArrayList<MessageVO>) {
        this.messages = messages;
    }

     fun notifyAdapters() {
         adapterRefs.forEach{
             it.get()?.notifyDataSetChanged()
         }
         argAdapterRefs.forEach{
             it.get()?.notifyDataSetChanged()
         }
     }

}
