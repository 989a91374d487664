/** Stand-in for the JPush SDK (not served by Maven Central): plays an opened notification to the app. */
package cn.jpush.android.service;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.NotificationMessage;

/**
 * The push service's side. A test or the start command calls {@link #openNotification} to play a
 * notification the user opened; it is broadcast to the app's {@link JPushMessageReceiver} subclass declared
 * in the manifest.
 */
public final class PushDelivery {
    private PushDelivery() {
    }

    public static void openNotification(Context context, NotificationMessage message) {
        Intent intent = new Intent(JPushMessageReceiver.ACTION_RECEIVE_MESSAGE);
        intent.setPackage(context.getPackageName());
        intent.putExtra(JPushMessageReceiver.EXTRA_OPENED, message);
        context.sendBroadcast(intent);
    }
}
