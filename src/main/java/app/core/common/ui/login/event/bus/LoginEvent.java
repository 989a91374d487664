package app.core.common.ui.login.event.bus;

/**
 * Posted after a successful sign-in.
 */
public class LoginEvent {
}
