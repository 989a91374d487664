package com.app.core.ui.unread

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's unread counts, kept in [counter]: per IM conversation (user ID for one-to-one chats,
 * group ID for groups; AppApplication feeds the conversations whose receive option is "receive
 * without notice") and the server's unread message total (HomeJalroBexActivity feeds the
 * MessageApi reply). Listeners added to [counter] hear every change.
 */
object UnreadCountManager {

    fun interface OnUnreadCountChangedListener {
        fun onUnreadCountChanged(counter: Counter)
    }

    class Counter {
        private val counts = LinkedHashMap<String, Int>()
        private val listeners = CopyOnWriteArrayList<OnUnreadCountChangedListener>()

        /** The server's unread message total. */
        var total: Int = 0
            private set

        /** Sum of the conversation counts. */
        val conversationTotal: Int
            get() = counts.values.sum()

        fun setTotal(total: Int) {
            if (this.total == total) return
            this.total = total
            notifyListeners()
        }

        /** 0 for a conversation never reported. */
        fun getCount(id: String): Int = counts[id] ?: 0

        /** A count of 0 or less forgets the conversation. */
        fun setCount(id: String, count: Int) {
            val old = counts[id] ?: 0
            val new = if (count > 0) count else 0
            if (old == new) return
            if (new == 0) counts.remove(id) else counts[id] = new
            notifyListeners()
        }

        fun addListener(listener: OnUnreadCountChangedListener) {
            listeners.addIfAbsent(listener)
        }

        fun removeListener(listener: OnUnreadCountChangedListener) {
            listeners.remove(listener)
        }

        private fun notifyListeners() {
            listeners.forEach { it.onUnreadCountChanged(this) }
        }
    }

    val counter = Counter()

    /** A null ID (the conversation has none of that kind) is ignored. */
    fun setUnreadCount(id: String?, count: Int) {
        if (id != null) counter.setCount(id, count)
    }
}
