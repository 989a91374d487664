package app.push

import android.content.Context
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver

/**
 * Receives the JPush notifications the user opens (declared in the manifest with JPush's
 * RECEIVE_MESSAGE action) and opens the screen the notification is about
 * ([buildNotificationIntent]: a comment or like opens the post, a system "#name" the topic).
 */
class PushMessageReceiver : JPushMessageReceiver() {

    override fun onNotifyMessageOpened(context: Context, message: NotificationMessage) {
        context.buildNotificationIntent(message)
    }
}
