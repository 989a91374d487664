package app.client.main.ui.im.event;

/**
 * Posted after members were added to or removed from a game group.
 */
public class GroupMembersChangedEvent {
}
