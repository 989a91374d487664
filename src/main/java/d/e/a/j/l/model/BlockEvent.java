/*
 * Fieldless bus event; LatelyUsersFragment posts it after a block, and BlockedUsersFragment
 * reloads on it.
 */
package d.e.a.j.l.model;

public class BlockEvent {
}
