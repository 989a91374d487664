package app.home.city;

/**
 * Asks the profile to reload the current user.
 */
public class RefreshUserEvent {
}
