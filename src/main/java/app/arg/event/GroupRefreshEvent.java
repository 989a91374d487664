package app.arg.event;

/**
 * Asks the discussion settings to reload the group's members.
 */
public class GroupRefreshEvent {
}
