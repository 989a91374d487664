package lib.app.core.feature.home.event;

/**
 * Posted after the current user's avatar changed; the home screen reloads it from the stored user.
 */
public class AvatarChangedEvent {
}
