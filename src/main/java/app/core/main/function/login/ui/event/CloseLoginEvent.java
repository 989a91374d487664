package app.core.main.function.login.ui.event;

/**
 * Posted when the sign-in finished elsewhere; the login screen closes.
 */
public class CloseLoginEvent {
}
