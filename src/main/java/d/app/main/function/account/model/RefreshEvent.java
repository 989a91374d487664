package d.app.main.function.account.model;

/**
 * Posted after the blocked-users list changed.
 */
public class RefreshEvent {
}
