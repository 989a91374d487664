/*
 * Mixin that gives implementers a follow-click event, forwarded to FollowActions with the
 * implementer as host.
 */
package app.ui;

import android.content.Context;

public interface FollowListener {
    /** 关注/取关 (id=20)。 */
    default void trackFollowClick(Context context, String userId, String action) {
        FollowActions.trackFollow(this, context, userId, action);
    }
}
