package app.user.event;

/**
 * Posted after the current user followed or unfollowed someone.
 */
public class FollowChangedEvent {
}
