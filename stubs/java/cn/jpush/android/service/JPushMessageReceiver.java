/** Stand-in for the JPush SDK (not served by Maven Central): base of the app's push receiver. */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.NotificationMessage;

/**
 * Base of the app's push receiver. Declare the subclass in the manifest with the intent filter action {@link
 * #ACTION_RECEIVE_MESSAGE}; notifications the user opens arrive in {@link #onNotifyMessageOpened}.
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    static final String EXTRA_OPENED = "cn.jpush.android.NOTIFICATION_OPENED";

    @Override
    public void onReceive(Context context, Intent intent) {
        Object message = intent.getSerializableExtra(EXTRA_OPENED);
        if (message instanceof NotificationMessage) {
            onNotifyMessageOpened(context, (NotificationMessage) message);
        }
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }
}
