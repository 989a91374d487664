/*
 * Sends a follow or unfollow action as widget event code 20, with the user id under id and the
 * action under state. The host argument is never read.
 */
package app.ui;

import android.content.Context;

import app.widget.event.WidgetEventFactory;

public final class FollowActions {

    /** 关注/取关 (id=20)。 */
    public static void trackFollow(FollowListener host, Context context, String userId, String action) {
        new WidgetEventFactory.Builder(context)
                .withItemCodeNumber(20)
                .putBundleValue("id", userId)
                .putBundleValue("state", action)
                .open();
    }

    private FollowActions() {}
}
