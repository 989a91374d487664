package app.core.ui.jalrobex.message

import java.util.concurrent.CopyOnWriteArrayList

/**
 * State of the ARG game (JalroBex) pushed over IM: the server sends each game group its custom data
 * (e.g. a notification like "start#2", see app.arg.handleNotification). AppApplication saves every
 * piece by group and then hands it to the listeners, e.g. the open game screen.
 */
object JalroBexManager {

    fun interface CustomDataListener {
        fun onCustomData(groupID: String, content: String)
    }

    /** The live message buffer of the open game page (set by the game page, null while none is open). */
    var arg: OnlineMessageBuffer? = null

    private val customData = HashMap<String, String>()
    private val listeners = CopyOnWriteArrayList<CustomDataListener>()

    /** Keeps the latest content per group; null values are ignored. */
    fun saveCustomData(groupID: String?, content: String?) {
        if (groupID == null || content == null) return
        synchronized(customData) { customData[groupID] = content }
    }

    /** The latest content saved for the group, or null. */
    fun getCustomData(groupID: String): String? = synchronized(customData) { customData[groupID] }

    fun dispatchCustomData(groupID: String?, content: String?) {
        if (groupID == null || content == null) return
        listeners.forEach { it.onCustomData(groupID, content) }
    }

    fun addListener(listener: CustomDataListener) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: CustomDataListener) {
        listeners.remove(listener)
    }

    /** Forgets every saved piece, e.g. when another user logs in. */
    fun clear() {
        synchronized(customData) { customData.clear() }
    }
}
