package com.elveria.sheshu.function.homepage.ui

import com.app.core.ui.unread.UnreadCountManager
import log.core.Logger

/**
 * The home screen's listener on the unread counts (the server's message total from MessageApi and
 * the muted IM conversations): logs each change.
 */
class UnreadCountListener : UnreadCountManager.OnUnreadCountChangedListener {

    override fun onUnreadCountChanged(counter: UnreadCountManager.Counter) {
        Logger.info("unread: messages %d, conversations %d", counter.total, counter.conversationTotal)
    }
}
