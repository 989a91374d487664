package lib.app.core.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.elveria.sheshu.R

/**
 * Prepares the device for the app's push notifications once the user is signed in: from Android 8
 * a notification is only shown in a channel, so the push channel is created (creating it again
 * keeps the user's settings).
 */
object PushSetup {

    const val CHANNEL_ID = "push"

    @JvmStatic
    fun setup(context: Context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val manager = context.getSystemService(NotificationManager::class.java) ?: return
        val channel = NotificationChannel(
            CHANNEL_ID,
            context.getString(R.string.push_channel_name),
            NotificationManager.IMPORTANCE_DEFAULT
        )
        manager.createNotificationChannel(channel)
    }
}
