/*
 * Shows at most one message at a time to a listener and holds later ones in a FIFO queue. A
 * message pushed while mDataSource is empty is shown and announced at once. The timer callback
 * started in init clears a shown message after 5000 ms of uptime, then promotes queued messages
 * into the freed slot.
 */
package app.core.ui.jalrobex.message

import android.os.SystemClock
import app.util.DelayedRunner
import com.elveria.sheshu.http.module.agrgame.ArgOnlineMessageVO
import java.util.LinkedList
import java.util.Queue
import timber.log.Timber

class MessageFeed(val gameId: String) {
    interface MessageFeedListener {
        fun onMessageInserted(message: ArgOnlineMessageVO)
        fun onMessageRemoved(message: ArgOnlineMessageVO)
        fun onMessagesCleared()
    }

    var mDataSource = ArrayList<ArgOnlineMessageVO>()
    val capacity = 1
    var queue: Queue<ArgOnlineMessageVO> = LinkedList()
    val intravalTime = 1000L

    val messageTime = 5000

    var mIshowYuliListener: MessageFeedListener? = null
    val timer = DelayedRunner()

    init {
        startIntervalTimer()
    }

    private fun insertMessage(message: ArgOnlineMessageVO) {
        // Add the new message to the beginning of the list (top of the feed)
        mDataSource.add(0, message)
        mIshowYuliListener?.onMessageInserted(message)
    }

    /**
     * This also stops the timer and detaches the listener. Nothing here restarts the timer, so
     * expiry and queue draining stop until startIntervalTimer runs again.
     */
    fun clear2() {
        timer.cancel()
        mDataSource.clear()
        queue.clear()
        mIshowYuliListener = null
    }

    /**
     * Only the listener is told. mDataSource keeps the message, so its slot stays taken until the
     * message expires.
     */
    fun removeMessage(message: ArgOnlineMessageVO) {
        mIshowYuliListener?.onMessageRemoved(message)
    }

    fun enqueueMessage(message: ArgOnlineMessageVO) {
        if (mDataSource.size < capacity) {
            insertMessage(message)
        } else {
            queue.offer(message)
            Timber.e("receiveDataSource addData%s", message.time)
        }
    }

    fun addTipMessage(message: String) {
        val res = ArgOnlineMessageVO()

        res.time = SystemClock.uptimeMillis()
        res.messageTip = message

        enqueueMessage(res)
    }

    // On every tick, an expired message clears the feed and queued ones fill the free slots.
    fun startIntervalTimer() {
        timer.interval(intravalTime, object : DelayedRunner.AnimationCallback {
            override fun onDelayed(number: Long) {
                mDataSource?.let {
                    // For example, a message stamped at 1000 expires on the first tick on which
                    // uptime has reached 6000.
                    val m = it.filter { i -> SystemClock.uptimeMillis() - i.time >= messageTime }

                    m.forEach {
                        // Any expired message empties the whole list, and one clear event is fired
                        // for each expired entry.
                        mDataSource.clear()
                        mIshowYuliListener?.onMessagesCleared()
                    }
                }

                val d = capacity - mDataSource.size

                if (d > 0) {
                    for (i in 0 until d) {
                        queue.poll()?.let {
                            // The message is restamped here, so its 5000 ms window starts when it
                            // is shown, not when it was queued.
                            it.time = SystemClock.uptimeMillis()
                            mDataSource.add(0, it)
                            mIshowYuliListener?.onMessageInserted(it)
                        }
                    }
                }
            }
        })
    }
}
