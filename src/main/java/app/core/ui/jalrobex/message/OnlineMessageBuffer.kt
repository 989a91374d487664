/*
 * Sends online messages to registered ArgOnlineMessageAdapters whose groupId matches the message,
 * queueing the surplus once mDataSource reaches a capacity of three. Adapters are held through
 * weak references. The timer callback started in init removes messages older than 5000 ms from the
 * live adapters, then moves queued messages into the free capacity at the top of matching
 * adapters.
 */
package app.core.ui.jalrobex.message

import android.os.SystemClock
import app.jalrobex.adapter.ArgOnlineMessageAdapter
import app.util.DelayedRunner
import com.elveria.sheshu.http.module.agrgame.ArgOnlineMessageVO
import com.chad.library.adapter.base.BaseQuickAdapter
import java.lang.ref.WeakReference
import java.util.LinkedList
import java.util.Queue
import timber.log.Timber

class OnlineMessageBuffer(val gameId: String) {
    var mDataSource = ArrayList<ArgOnlineMessageVO>()
    /**
     * Weak references let adapters be collected without unregistering. Cleared references stay in
     * the list and are skipped on every pass.
     */
    val mAdapterList = ArrayList<WeakReference<ArgOnlineMessageAdapter>>()
    val capacity = 3
    var queue: Queue<ArgOnlineMessageVO> = LinkedList()
    val intravalTime = 1000L

    val messageTime = 5000

    val timer = DelayedRunner()

    init {
        startIntervalTimer()
    }

    /**
     * An adapter with a null groupId never receives messages. Each matching adapter gets the
     * message at position 0, followed by a full refresh.
     */
    fun addToAdapters(dataSource: ArgOnlineMessageVO) {
        mAdapterList.forEach {
            val am: ArgOnlineMessageAdapter? = it.get()

            if (am != null) {
                val pid: String? = am.groupId

                if (pid != null) {
                    if (dataSource.groupId == pid) {
                        am.addData(0, dataSource)
                        am.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * A null adapter, or an adapter of any other type, is ignored without error.
     */
    fun addAdapter(adapter: BaseQuickAdapter<*, *>?) {
        if (adapter != null && adapter is ArgOnlineMessageAdapter) {
            val w = WeakReference(adapter)
            mAdapterList.add(w)
        }
    }

    fun reset() {
        timer.cancel()
        mDataSource.clear()
        queue.clear()
        mAdapterList.clear()
    }

    /**
     * These are the same steps as reset. Because every adapter is dropped, nothing is shown again
     * until addAdapter runs.
     */
    fun clear() {
        timer.cancel()
        mDataSource.clear()
        queue.clear()
        mAdapterList.clear()
    }

    fun release() {
    }

    /**
     * For example, with two entries in mDataSource the message goes straight to the adapters. With
     * three entries it waits in the queue for the tick.
     */
    fun receiveData(vo: ArgOnlineMessageVO) {
        if (mDataSource.size < capacity) {
            addToAdapters(vo)
        } else {
            queue.offer(vo)
            Timber.e("receiveDataSource addData%s", vo.time)
        }
    }

    fun refreshAdapters() {
        mAdapterList.forEach {
            val am: ArgOnlineMessageAdapter? = it.get()

            am?.notifyDataSetChanged()
        }
    }

    // On every tick, expired messages leave the adapters and queued ones fill the free slots.
    fun startIntervalTimer() {
        timer.interval(intravalTime, object : DelayedRunner.AnimationCallback {
            override fun onDelayed(number: Long) {
                mDataSource?.let {
                    val m = it.filter { i -> SystemClock.uptimeMillis() - i.time >= messageTime  }

                    // The removal is sent to every live adapter, whatever its groupId.
                    m.forEach { vo ->
                        mAdapterList.forEach {
                            val am: ArgOnlineMessageAdapter? = it.get()
                            am?.remove(vo)
                            Timber.e("startIntralTimer remove%s", vo.time)
                        }
                    }
                }

                // For example, one entry left in mDataSource gives d = 2, so up to two queued
                // messages are promoted on this tick.
                val d = capacity - mDataSource.size

                if (d > 0) {
                    for (i in 0 until d) {
                        // A polled message leaves the queue even if no adapter's groupId matches
                        // it, and in that case it is shown nowhere.
                        queue.poll()?.let { vo ->
                            vo.time = SystemClock.uptimeMillis()

                            mAdapterList.forEach {
                                val am: ArgOnlineMessageAdapter? = it.get()

                                if (am != null) {
                                    val pid: String? = am.groupId

                                    if (pid != null) {
                                        if (vo.groupId == pid) {
                                            am.addData(0, vo)
                                            am.notifyDataSetChanged()
                                        }
                                    }
                                }
                                // This is logged once for each registered adapter, including
                                // adapters whose reference has been cleared.
                                Timber.e("startIntralTimer addData%s", vo.time)
                            }
                        }
                    }
                }
            }
        })
    }
}
